/*
 * Registers the mod's items with Forge under the "dungeonsartifacts" namespace through one
 * deferred register. Each static field holds a handle whose supplier builds its item only when
 * Forge fires item registration, not when this class loads. The items exist only once register has
 * attached ITEMS to a mod event bus and that registration has run; before then the handles cannot
 * hand out their items. Every entry passes Item.Properties with m_41487_(1), the same per-stack
 * setting for each artifact.
 */
package com.aldelix.dungeonsartifacts.items;

import com.aldelix.dungeonsartifacts.items.custom.BootsOfSwiftness;
import com.aldelix.dungeonsartifacts.items.custom.CorruptedBeacon;
import com.aldelix.dungeonsartifacts.items.custom.DeathCapMushroom;
import com.aldelix.dungeonsartifacts.items.custom.GhostCloak;
import com.aldelix.dungeonsartifacts.items.custom.GongOfWeakening;
import com.aldelix.dungeonsartifacts.items.custom.Harvester;
import com.aldelix.dungeonsartifacts.items.custom.IronHideAmulet;
import com.aldelix.dungeonsartifacts.items.custom.LightningRod;
import com.aldelix.dungeonsartifacts.items.custom.SatchelOfElements;
import com.aldelix.dungeonsartifacts.items.custom.SoulHealer;
import com.aldelix.dungeonsartifacts.items.custom.SoulLantern;
import com.aldelix.dungeonsartifacts.items.custom.Spinblade;
import com.aldelix.dungeonsartifacts.items.custom.TastyBone;
import com.aldelix.dungeonsartifacts.items.custom.TotemOfRegeneration;
import com.aldelix.dungeonsartifacts.items.custom.UpdraftTome;
import com.aldelix.dungeonsartifacts.items.custom.WindHorn;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * The second argument becomes the namespace of every id below, so "harvester" ends up as
     * dungeonsartifacts:harvester. Each ITEMS.register call adds its supplier to this queue and
     * returns a RegistryObject that stays empty until registration runs.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "dungeonsartifacts");




    /**
     * The lambda creates a new Properties and a new item each time it runs, and Forge runs it
     * during registration. Registering two entries with the same path string in one register is
     * rejected, so each name here must stay unique.
     */
    public static final RegistryObject<Item> DEATH_CAP_MUSHROOM = ITEMS.register("death_cap_mushroom",
            () -> new DeathCapMushroom(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> GONG_OF_WEAKENING = ITEMS.register("gong_of_weakening",
            () -> new GongOfWeakening(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> SOUL_HEALER = ITEMS.register("soul_healer",
            () -> new SoulHealer(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> CORRUPTED_BEACON = ITEMS.register("corrupted_beacon",
            () -> new CorruptedBeacon(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> SPINBLADE = ITEMS.register("spinblade",
            () -> new Spinblade(new Item.Properties().m_41487_(1)));


    public static final RegistryObject<Item> UPDRAFT_TOME = ITEMS.register("updraft_tome",
            () -> new UpdraftTome(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> BOOTS_OF_SWIFTNESS = ITEMS.register("boots_of_swiftness",
            () -> new BootsOfSwiftness(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> GHOST_CLOAK = ITEMS.register("ghost_cloak",
            () -> new GhostCloak(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> IRON_HIDE_AMULET = ITEMS.register("iron_hide_amulet",
            () -> new IronHideAmulet(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> WIND_HORN = ITEMS.register("wind_horn",
            () -> new WindHorn(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> HARVESTER = ITEMS.register("harvester",
            () -> new Harvester(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> TASTY_BONE = ITEMS.register("tasty_bone",
            () -> new TastyBone(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> LIGHTNING_ROD = ITEMS.register("lightning_rod",
            () -> new LightningRod(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> SATCHEL_OF_ELEMENTS = ITEMS.register("satchel_of_elements",
            () -> new SatchelOfElements(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> SOUL_LANTERN = ITEMS.register("soul_lantern",
            () -> new SoulLantern(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> TOTEM_OF_REGENERATION = ITEMS.register("totem_of_regeneration",
            () -> new TotemOfRegeneration(new Item.Properties().m_41487_(1)));


    /**
     * Must be called once with the mod event bus before item registration fires. Otherwise none of
     * the suppliers above run and every handle in this class stays empty.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
