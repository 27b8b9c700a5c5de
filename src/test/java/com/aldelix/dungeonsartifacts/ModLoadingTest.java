/*
 * Loads the mod and checks what registration produced: the 16 item ids, 2 entity types with the
 * soul wizard's default attributes, the 13 sound events and the artifacts_master profession. It
 * also checks that the soul capability is registered and present on a new player. The exact size
 * checks mean any new item, entity or sound must also raise the counts here.
 */
package com.aldelix.dungeonsartifacts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aldelix.dungeonsartifacts.entity.ModEntities;
import com.aldelix.dungeonsartifacts.souls.PlayerSoulsProvider;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadingTest extends ModTestBase {
    @Test
    void loadedModRegistersItsContentAndGivesPlayersSouls() {
        Stream.of("death_cap_mushroom", "gong_of_weakening", "soul_healer", "corrupted_beacon", "spinblade", "updraft_tome",
                "boots_of_swiftness", "ghost_cloak", "iron_hide_amulet", "wind_horn", "harvester", "tasty_bone", "lightning_rod",
                "satchel_of_elements", "soul_lantern", "totem_of_regeneration")
                .forEach(id -> assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("dungeonsartifacts", id)), id));
        // Sixteen listed names plus a size of 16 mean the registry holds exactly these items and
        // nothing else.
        assertEquals(16, ForgeRegistries.ITEMS.getKeys().size());

        assertEquals(2, ForgeRegistries.ENTITY_TYPES.getKeys().size());
        var wizard = DefaultAttributes.getSupplier(ModEntities.SOUL_WIZARD.get());
        // The wizard's attributes come from DefaultAttributes, so they exist only if the mod
        // supplied them for SOUL_WIZARD; 40 and 14 are the values expected there.
        assertEquals(40, wizard.getValue(Attributes.f_22276_));
        assertEquals(14, wizard.getValue(Attributes.f_22281_));
        assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(new ResourceLocation("dungeonsartifacts", "totem_of_regeneration_entity")));

        Stream.of("death_cap_mushroom", "gong_of_weakening", "harvester", "iron_hide_amulet", "satchel_of_elements",
                "soul_wizard_attack", "soul_wizard_death", "soul_wizard_hurt", "soul_wizard_summon", "spinblade",
                "totem_of_regeneration", "updraft_tome", "wind_horn")
                .forEach(id -> assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("dungeonsartifacts", id)), id));
        assertEquals(13, ForgeRegistries.SOUND_EVENTS.getKeys().size());

        assertTrue(ForgeRegistries.VILLAGER_PROFESSIONS.containsKey(new ResourceLocation("dungeonsartifacts", "artifacts_master")));
        assertTrue(PlayerSoulsProvider.PLAYER_SOULS.isRegistered());
        // Registration alone does not show that players carry the capability; this check proves it
        // reaches a player.
        assertTrue(player.getCapability(PlayerSoulsProvider.PLAYER_SOULS).isPresent());
    }
}
