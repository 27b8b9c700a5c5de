/*
 * Keeps a per-player soul count stored in a capability and mirrors it to the client with
 * SoulDataSyncS2CPacket. A PlayerSoulsProvider is attached to each new player entity. The full
 * count is sent when a ServerPlayer joins a level and again after each kill adds a soul. On a
 * death respawn the count is copied from the old entity to the new one. Two mod-bus nested classes
 * register the PlayerSouls capability type and, on the client only, a HUD overlay.
 */
package com.aldelix.dungeonsartifacts.event;

import com.aldelix.dungeonsartifacts.client.SoulHudOverlay;
import com.aldelix.dungeonsartifacts.networking.ModMessages;
import com.aldelix.dungeonsartifacts.networking.packet.SoulDataSyncS2CPacket;
import com.aldelix.dungeonsartifacts.souls.PlayerSouls;
import com.aldelix.dungeonsartifacts.souls.PlayerSoulsProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dungeonsartifacts")
public class SoulEvents {

    @SubscribeEvent
    public static void onPlayerJoinWorld(EntityJoinLevelEvent event) {
        // Only a ServerPlayer can receive the packet, so both checks must pass before the current
        // count is sent.
        if(!event.getLevel().m_5776_()) {
            if(event.getEntity() instanceof ServerPlayer player) {
                player.getCapability(PlayerSoulsProvider.PLAYER_SOULS).ifPresent(souls -> {
                    ModMessages.sendToPlayer(new SoulDataSyncS2CPacket(souls.getSouls()), player);
                });
            }
        }
    }

    @SubscribeEvent
    public static void giveSouls(LivingDeathEvent event) {
        // Only deaths whose source's m_7639_ is a ServerPlayer give a soul. Each such death adds
        // exactly 1 and resends the new total, so the client copy stays in step.
        if(event.getSource().m_7639_() instanceof ServerPlayer player) {
            player.getCapability(PlayerSoulsProvider.PLAYER_SOULS).ifPresent(souls -> {
                souls.addSouls(1);
                ModMessages.sendToPlayer(new SoulDataSyncS2CPacket(souls.getSouls()), player);
            });
        }
    }

    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        if(event.getObject() instanceof Player player) {
            // The guard stops a second provider being attached under the same key when the player
            // already exposes the capability.
            if(!player.getCapability(PlayerSoulsProvider.PLAYER_SOULS).isPresent()) {
                event.addCapability(new ResourceLocation("dungeonsartifacts", "properties"), new PlayerSoulsProvider());
            }
        }
    }

    @SubscribeEvent
    public static void  onPlayerCloned(PlayerEvent.Clone event) {
        if(event.isWasDeath()) {
            // Forge invalidates a dead player's capabilities, so they are revived just long enough
            // to read the old store and invalidated again after the copy. If either store is
            // absent, nothing is copied.
            event.getOriginal().reviveCaps();
            event.getOriginal().getCapability(PlayerSoulsProvider.PLAYER_SOULS).ifPresent(oldStore -> {
                event.getEntity().getCapability(PlayerSoulsProvider.PLAYER_SOULS).ifPresent(newStore -> {
                    newStore.copyFrom(oldStore);
                });
            });
            event.getOriginal().invalidateCaps();
        }
    }

    // RegisterCapabilitiesEvent is posted on the mod bus
    @Mod.EventBusSubscriber(modid = "dungeonsartifacts", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
            event.register(PlayerSouls.class);
        }
    }

    /**
     * Marked Dist.CLIENT so the overlay class is only loaded on the client side.
     */
    @Mod.EventBusSubscriber(modid = "dungeonsartifacts", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModBusEvents {
        @SubscribeEvent
        public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
            event.registerAboveAll("souls", SoulHudOverlay.HUD_SOULS);
        }
    }
}
