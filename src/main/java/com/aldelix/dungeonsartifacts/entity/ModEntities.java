/*
 * Registers the mod's two entity types through a single deferred register. On the mod event bus,
 * it also supplies their attribute sets and client renderers. The RegistryObject fields are filled
 * once the register runs, and the two handlers read them through get().
 */
package com.aldelix.dungeonsartifacts.entity;

import com.aldelix.dungeonsartifacts.entity.client.SoulWizardRenderer;
import com.aldelix.dungeonsartifacts.entity.client.TotemOfRegenerationEntityRenderer;
import com.aldelix.dungeonsartifacts.entity.custom.SoulWizardEntity;
import com.aldelix.dungeonsartifacts.entity.custom.TotemOfRegenerationEntity;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {
    /**
     * Every entity type in this class is registered under the dungeonsartifacts namespace.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "dungeonsartifacts");

    /**
     * Built from the constructor reference with the MONSTER category. The string given to m_20712_
     * repeats the registry id in namespace:path form.
     */
    public static final RegistryObject<EntityType<SoulWizardEntity>> SOUL_WIZARD = REGISTRY.register("soul_wizard",
            () -> EntityType.Builder
                    .<SoulWizardEntity>m_20704_(SoulWizardEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.5F, 1.5F)
                    .m_20712_(new ResourceLocation("dungeonsartifacts", "soul_wizard").toString()));

    /**
     * Built the same way as the soul wizard, but with the MISC category and its own id.
     */
    public static final RegistryObject<EntityType<TotemOfRegenerationEntity>> TOTEM_OF_REGENERATION_ENTITY = REGISTRY.register("totem_of_regeneration_entity",
            () -> EntityType.Builder
                    .<TotemOfRegenerationEntity>m_20704_(TotemOfRegenerationEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 1.5F)
                    .m_20712_(new ResourceLocation("dungeonsartifacts", "totem_of_regeneration_entity").toString()));


    /**
     * Registers an already built builder and passes the bare registry name, not a namespaced
     * string, to m_20712_.
     */
    private static<T extends Entity> RegistryObject<EntityType<T>> register(final String registryname, final EntityType.Builder<T> entityTypeBuilder) {
        return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
    }

    @SubscribeEvent
    public static void entityAttributeEvent(EntityAttributeCreationEvent event) {
        // Each type is paired with the AttributeSupplier from its own entity's setAttributes. The
        // wizard's supplier sets 40, 14, 1 and 0.3 for its four attributes.
        event.put(SOUL_WIZARD.get(), SoulWizardEntity.setAttributes());
        event.put(TOTEM_OF_REGENERATION_ENTITY.get(), TotemOfRegenerationEntity.setAttributes());

    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Binds each type to a renderer constructor reference, so the game builds each renderer
        // from the context it passes in.
        EntityRenderers.m_174036_(SOUL_WIZARD.get(), SoulWizardRenderer::new);
        EntityRenderers.m_174036_(TOTEM_OF_REGENERATION_ENTITY.get(), TotemOfRegenerationEntityRenderer::new);
    }
}
