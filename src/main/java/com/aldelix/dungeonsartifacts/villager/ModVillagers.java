/*
 * Registers one point-of-interest type and a villager profession bound to it, so a villager takes
 * the profession only at a job site of that type.
 */
package com.aldelix.dungeonsartifacts.villager;

import com.google.common.collect.ImmutableSet;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModVillagers {
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(ForgeRegistries.POI_TYPES, "dungeonsartifacts");
    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS =
            DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "dungeonsartifacts");

    // Job site: every state of the enchanting table, a block that no vanilla profession uses
    public static final RegistryObject<PoiType> ARTIFACTS_MASTER_POI = POI_TYPES.register("artifacts_master_poi",
            () -> new PoiType(ImmutableSet.copyOf(Blocks.f_50201_.m_49965_().m_61056_()), 1, 1));

    /**
     * Both predicates call ARTIFACTS_MASTER_POI.get() when checked, not when the profession is
     * built, so they compare against the registered entry; the empty sets and null sound leave out
     * requested items, secondary job blocks and a work sound.
     */
    public static final RegistryObject<VillagerProfession> ARTIFACTS_MASTER = VILLAGER_PROFESSIONS.register("artifacts_master",
            () -> new VillagerProfession("artifacts_master",
                    holder -> holder.m_203334_() == ARTIFACTS_MASTER_POI.get(),
                    holder -> holder.m_203334_() == ARTIFACTS_MASTER_POI.get(),
                    ImmutableSet.of(), ImmutableSet.of(), null));

    /**
     * Both registers must attach to the mod bus, since the profession's predicates rely on the POI
     * entry existing.
     */
    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
