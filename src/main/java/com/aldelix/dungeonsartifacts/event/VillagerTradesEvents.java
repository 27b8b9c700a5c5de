/*
 * Adds 16 artifact trades to the ARTIFACTS_MASTER profession, grouped by villager level 1 to 4.
 * Each one sells a single artifact for a stack of Items.f_42616_. Prices rise from 24 to 54 and
 * villager experience rises from 5 to 20 across the levels, while each offer allows 1 use and has
 * a 0.02 price multiplier.
 */
package com.aldelix.dungeonsartifacts.event;

import com.aldelix.dungeonsartifacts.items.ModItems;
import com.aldelix.dungeonsartifacts.villager.ModVillagers;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dungeonsartifacts")
public class VillagerTradesEvents {

    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        if (event.getType() == ModVillagers.ARTIFACTS_MASTER.get()) { // Make sure this is the right villager
            // Keyed by villager level. Each listing is a lambda that ignores its trader and random
            // arguments and returns the same offer shape every time.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // Each result stack is built once when the event fires and captured by its listing
            // lambda below.
            ItemStack death_cap_mushroom = new ItemStack(ModItems.DEATH_CAP_MUSHROOM.get(), 1);
            ItemStack corrupted_beacon = new ItemStack(ModItems.CORRUPTED_BEACON.get(), 1);
            ItemStack ghost_cloak = new ItemStack(ModItems.GHOST_CLOAK.get(), 1);
            ItemStack boots_of_swiftness = new ItemStack(ModItems.BOOTS_OF_SWIFTNESS.get(), 1);
            ItemStack gong_of_weakening = new ItemStack(ModItems.GONG_OF_WEAKENING.get(), 1);
            ItemStack spinblade = new ItemStack(ModItems.SPINBLADE.get(), 1);
            ItemStack updraft_tome = new ItemStack(ModItems.UPDRAFT_TOME.get(), 1);
            ItemStack soul_healer = new ItemStack(ModItems.SOUL_HEALER.get(), 1);
            ItemStack iron_hide_amulet = new ItemStack(ModItems.IRON_HIDE_AMULET.get(), 1);
            ItemStack harvester = new ItemStack(ModItems.HARVESTER.get(), 1);

            ItemStack wind_horn = new ItemStack(ModItems.WIND_HORN.get(), 1);
            ItemStack tasty_bone = new ItemStack(ModItems.TASTY_BONE.get(), 1);
            ItemStack lightning_rod = new ItemStack(ModItems.LIGHTNING_ROD.get(), 1);
            ItemStack satchel_of_elements = new ItemStack(ModItems.SATCHEL_OF_ELEMENTS.get(), 1);
            ItemStack soul_lantern = new ItemStack(ModItems.SOUL_LANTERN.get(), 1);
            ItemStack totem_of_regeneration = new ItemStack(ModItems.TOTEM_OF_REGENERATION.get(), 1);

            // Common Trades (Level 1)
            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 24), gong_of_weakening, 1, 5, 0.02F));
            // MerchantOffer arguments are cost, result, max uses, villager experience and price
            // multiplier. With max uses 1, each offer is out of stock after a single purchase.
            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 25), boots_of_swiftness, 1, 5, 0.02F));
            trades.get(1).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 25), wind_horn, 1, 5, 0.02F));

            //LVL 2
            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 35), death_cap_mushroom, 1, 9, 0.02F));
            // Level 2 prices run from 30 to 37 and give 9 experience each.
            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 30), updraft_tome, 1, 9, 0.02F));
            trades.get(2).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 37), satchel_of_elements, 1, 9, 0.02F));

            //LVL 3
            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 40), ghost_cloak, 1, 15, 0.02F));
            // Level 3 prices run from 39 to 44 and give 15 experience; with four listings it holds
            // one more than levels 1 and 2.
            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 42), soul_healer, 1, 15, 0.02F));
            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 39), iron_hide_amulet, 1, 15, 0.02F));
            trades.get(3).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 44), totem_of_regeneration, 1, 15, 0.02F));

            //LVL 4
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 50), corrupted_beacon, 1, 20, 0.02F));
            // Level 4 offers give 20 experience each, the most of any level.
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 47), spinblade, 1, 20, 0.02F));
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 49), harvester, 1, 20, 0.02F));

            // These three join the three above, so level 4 gets six listings, priced 47 to 54.
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 52), tasty_bone, 1, 20, 0.02F));
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 54), lightning_rod, 1, 20, 0.02F));
            trades.get(4).add((trader, rand) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 53), soul_lantern, 1, 20, 0.02F));


        }
    }


}
