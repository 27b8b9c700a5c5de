// Stand-in for Minecraft's FriendlyByteBuf (host not available here): bytes written at the end, read from the front.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        bytes.putInt(value);
        return this;
    }

    public int readInt() {
        if (readerIndex + 4 > bytes.position()) throw new IndexOutOfBoundsException("readInt past the written bytes");
        int value = bytes.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }
}
