/*
 * Checks three things: each artifact plays its registered sound where it is used, the artifacts
 * master sells every artifact once at a fixed price, and its job site is the mod's own POI. The
 * trade test reads VillagerTrades.TRADES for the profession. It also posts a VillagerTradesEvent
 * for an unrelated profession to show that the mod's handler adds trades only to its own.
 */
package com.aldelix.dungeonsartifacts;

import static org.junit.jupiter.api.Assertions.*;

import com.aldelix.dungeonsartifacts.items.ModItems;
import com.aldelix.dungeonsartifacts.util.ModSoundEvents;
import com.aldelix.dungeonsartifacts.villager.ModVillagers;
import com.google.common.collect.ImmutableSet;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class VillagerAndSoundsTest extends ModTestBase {
    @Test
    void eachArtifactPlaysItsOwnRegisteredSoundAtTheUser() {
        // The zombie gives the artifacts something nearby to act on. The 10 souls cover the
        // Harvester's 2 plus the Soul Lantern's 4.
        zombie(0, 0, 3);
        giveSouls(10);
        // Map.of has no fixed iteration order, so each check clears the sounds first and must not
        // depend on which artifact ran before it. The Soul Lantern maps to the wizard summon sound
        // rather than a sound of its own name.
        Map<RegistryObject<Item>, RegistryObject<SoundEvent>> played = Map.of(
                ModItems.DEATH_CAP_MUSHROOM, ModSoundEvents.DEATH_CAP_MUSHROOM, ModItems.GONG_OF_WEAKENING, ModSoundEvents.GONG_OF_WEAKENING,
                ModItems.HARVESTER, ModSoundEvents.HARVESTER, ModItems.IRON_HIDE_AMULET, ModSoundEvents.IRON_HIDE_AMULET,
                ModItems.SATCHEL_OF_ELEMENTS, ModSoundEvents.SATCHEL_OF_ELEMENTS, ModItems.SOUL_LANTERN, ModSoundEvents.SOUL_WIZARD_SUMMON,
                ModItems.SPINBLADE, ModSoundEvents.SPINBLADE, ModItems.TOTEM_OF_REGENERATION, ModSoundEvents.TOTEM_OF_REGENERATION);
        played.forEach((item, sound) -> {
            level.sounds.clear();
            use(item);
            // Compares the newest sound by identity with the registered SoundEvent and uses its id
            // as the failure message. The next line checks that the event carries its own registry
            // id.
            assertSame(sound.get(), level.sounds.get(level.sounds.size() - 1).sound(), sound.getId().toString());
            assertEquals(sound.getId(), sound.get().m_11660_());
            // The first sound recorded sits at block (0, 0, 0).
            assertEquals(new BlockPos(0, 0, 0), level.sounds.get(0).pos());
        });
        for (var item : List.of(ModItems.UPDRAFT_TOME, ModItems.WIND_HORN)) {
            level.sounds.clear();
            use(item);
            // These two are checked by id string on the first sound, which must match the item's
            // own registry path.
            assertEquals("dungeonsartifacts:" + item.getId().getPath(), soundIds().get(0));
        }
    }

    @Test
    void artifactsMasterSellsEachArtifactOnceForEmeralds() {
        var trades = VillagerTrades.TRADES.get(ModVillagers.ARTIFACTS_MASTER.get());
        // Levels 1 to 5 hold 3, 3, 4, 6 and 0 listings, 16 in all.
        assertEquals(List.of(3, 3, 4, 6, 0), List.of(1, 2, 3, 4, 5).stream().map(l -> trades.get(l).size()).toList());
        List<MerchantOffer> offers = new ArrayList<>();
        trades.values().forEach(listings -> listings.forEach(listing -> offers.add(listing.m_213663_(player, null))));
        // 16 distinct result items from 16 offers means no artifact is sold twice.
        assertEquals(16, offers.stream().map(o -> o.m_45368_().m_41720_()).distinct().count());
        offers.forEach(o -> {
            // Every offer costs Items.f_42616_, gives one item, and can be used only once.
            assertSame(Items.f_42616_, o.m_45352_().m_41720_());
            assertEquals(1, o.m_45368_().m_41613_());
            assertEquals(1, o.getMaxUses());
        });
        MerchantOffer gong = trades.get(1).get(0).m_213663_(player, null);
        assertSame(ModItems.GONG_OF_WEAKENING.get(), gong.m_45368_().m_41720_());
        // The first level-1 listing is the Gong of Weakening for 24. The sixth level-4 listing is
        // the Soul Lantern for 53.
        assertEquals(24, gong.m_45352_().m_41613_());
        MerchantOffer lantern = trades.get(4).get(5).m_213663_(player, null);
        assertSame(ModItems.SOUL_LANTERN.get(), lantern.m_45368_().m_41720_());
        assertEquals(53, lantern.m_45352_().m_41613_());

        // A profession built on a new PoiType gets empty lists for levels 1 to 5 before the event
        // is posted. Every list is still empty afterwards, so the handler adds nothing for other
        // professions.
        PoiType otherSite = new PoiType(ImmutableSet.copyOf(new Block().m_49965_().m_61056_()), 1, 1);
        VillagerProfession other = new VillagerProfession("other", h -> h.m_203334_() == otherSite, h -> false, ImmutableSet.of(), ImmutableSet.of(), null);
        var otherTrades = new Int2ObjectOpenHashMap<List<VillagerTrades.ItemListing>>();
        for (int l = 1; l <= 5; l++) otherTrades.put(l, new ArrayList<>());
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(otherTrades, other));
        assertTrue(otherTrades.values().stream().allMatch(List::isEmpty));
    }

    @Test
    void jobSiteIsTheEnchantingTablePoi() {
        VillagerProfession master = ModVillagers.ARTIFACTS_MASTER.get();
        PoiType own = ModVillagers.ARTIFACTS_MASTER_POI.get();
        PoiType other = new PoiType(ImmutableSet.copyOf(new Block().m_49965_().m_61056_()), 1, 1);
        // Both job-site predicates accept the mod's own POI and reject a new one, and that POI
        // includes the first block state of Blocks.f_50201_.
        assertTrue(master.heldJobSite().test(Holder.direct(own)));
        assertTrue(master.acquirableJobSite().test(Holder.direct(own)));
        assertFalse(master.heldJobSite().test(Holder.direct(other)));
        assertFalse(master.acquirableJobSite().test(Holder.direct(other)));
        assertTrue(own.is(net.minecraft.world.level.block.Blocks.f_50201_.m_49965_().m_61056_().get(0)));
    }
}
