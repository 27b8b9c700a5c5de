/*
 * Declares the mod's 13 sound events in a deferred register and attaches it to the mod bus. Each
 * constant's registry name and the event's own location are the same string under the
 * "dungeonsartifacts" namespace, so "spinblade" becomes dungeonsartifacts:spinblade. That is the
 * id the tests match when they check which sound played and where.
 */
package com.aldelix.dungeonsartifacts.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSoundEvents {
    /**
     * Entries added through registerSoundEvent are only queued here; they become real once
     * register has attached this to the bus and the registry events fire.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "dungeonsartifacts");

    /**
     * Each field is a handle whose get() works only after registration has run; the loading test
     * expects exactly these 13 names and a registry size of 13.
     */
    public static final RegistryObject<SoundEvent> DEATH_CAP_MUSHROOM = registerSoundEvent("death_cap_mushroom");
    public static final RegistryObject<SoundEvent> GONG_OF_WEAKENING = registerSoundEvent("gong_of_weakening");
    public static final RegistryObject<SoundEvent> HARVESTER = registerSoundEvent("harvester");
    public static final RegistryObject<SoundEvent> IRON_HIDE_AMULET = registerSoundEvent("iron_hide_amulet");
    public static final RegistryObject<SoundEvent> SATCHEL_OF_ELEMENTS = registerSoundEvent("satchel_of_elements");
    public static final RegistryObject<SoundEvent> SOUL_WIZARD_ATTACK = registerSoundEvent("soul_wizard_attack");
    public static final RegistryObject<SoundEvent> SOUL_WIZARD_DEATH = registerSoundEvent("soul_wizard_death");
    public static final RegistryObject<SoundEvent> SOUL_WIZARD_HURT = registerSoundEvent("soul_wizard_hurt");
    public static final RegistryObject<SoundEvent> SOUL_WIZARD_SUMMON = registerSoundEvent("soul_wizard_summon");
    public static final RegistryObject<SoundEvent> SPINBLADE = registerSoundEvent("spinblade");
    public static final RegistryObject<SoundEvent> TOTEM_OF_REGENERATION = registerSoundEvent("totem_of_regeneration");
    public static final RegistryObject<SoundEvent> UPDRAFT_TOME = registerSoundEvent("updraft_tome");
    public static final RegistryObject<SoundEvent> WIND_HORN = registerSoundEvent("wind_horn");

    /**
     * The event is built lazily inside the supplier, and the name serves both as the registry key
     * and as the event's location.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("dungeonsartifacts", name)));
    }

    /**
     * Called once from the mod constructor with the mod event bus.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
