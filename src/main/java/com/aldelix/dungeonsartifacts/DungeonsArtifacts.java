/*
 * Entry point that wires the mod into the loader when it is constructed. Each deferred registry
 * for items, entity types, sounds, points of interest and professions is attached to the mod event
 * bus, then the network channel is built and the client config spec is registered. Attaching here,
 * during construction, lets the entries be created when the bus later fires its registry events.
 */
package com.aldelix.dungeonsartifacts;

import com.aldelix.dungeonsartifacts.config.DungeonsArtifactsClientConfig;
import com.aldelix.dungeonsartifacts.entity.ModEntities;
import com.aldelix.dungeonsartifacts.items.ModItems;
import com.aldelix.dungeonsartifacts.networking.ModMessages;
import com.aldelix.dungeonsartifacts.util.ModSoundEvents;
import com.aldelix.dungeonsartifacts.villager.ModVillagers;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("dungeonsartifacts")
public class DungeonsArtifacts {
    public DungeonsArtifacts() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModEntities.REGISTRY.register(modEventBus);
        ModSoundEvents.register(modEventBus);
        ModVillagers.register(modEventBus);

        // Builds the channel that the soul items use to sync counts; every sendToPlayer call
        // depends on this having run first.
        ModMessages.register();

        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, DungeonsArtifactsClientConfig.SPEC);
    }
}
