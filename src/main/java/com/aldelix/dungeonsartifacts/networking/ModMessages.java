/*
 * Owns the mod's single network channel and the only message on it, the soul-count sync sent from
 * server to client. register must run once, at mod construction, before any sendToPlayer call,
 * because INSTANCE stays null until then.
 */
package com.aldelix.dungeonsartifacts.networking;

import com.aldelix.dungeonsartifacts.networking.packet.SoulDataSyncS2CPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static SimpleChannel INSTANCE;

    /**
     * Hands out discriminators 0, 1, and so on in registration order, so both sides must register
     * messages in the same order to agree on ids.
     */
    private static int packetId = 0;

    private static int id() {
        return packetId++;
    }

    public static void register() {
        INSTANCE = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation("dungeonsartifacts", "messages"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions(s -> true)
                .serverAcceptedVersions(s -> true)
                .simpleChannel();

        // Pairs the packet's buffer constructor and toBytes as decoder and encoder, and has handle
        // run on the receiving side's main thread.
        INSTANCE.messageBuilder(SoulDataSyncS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(SoulDataSyncS2CPacket::new)
                .encoder(SoulDataSyncS2CPacket::toBytes)
                .consumerMainThread(SoulDataSyncS2CPacket::handle)
                .add();
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        // Targets only the given player's connection.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
