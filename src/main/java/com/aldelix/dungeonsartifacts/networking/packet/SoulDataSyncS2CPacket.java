/*
 * Carries one soul count from server to client: the server builds it from an int, toBytes writes
 * that int, and the buffer constructor reads it back on arrival before handle stores it.
 */
package com.aldelix.dungeonsartifacts.networking.packet;

import com.aldelix.dungeonsartifacts.client.ClientSoulData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SoulDataSyncS2CPacket {
    private final int souls;

    public SoulDataSyncS2CPacket(int souls) {
        this.souls = souls;
    }

    /**
     * Must read exactly what toBytes writes, a single int, in the same order.
     */
    public SoulDataSyncS2CPacket(FriendlyByteBuf buf) {
        this.souls = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(souls);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Runs on the client: the HUD reads the count from ClientSoulData
        context.enqueueWork(() -> ClientSoulData.set(souls));
        return true;
    }
}
