// Stand-in for Minecraft's Component (the host is not available here): a chat text.
package net.minecraft.network.chat;

public interface Component {
    String m_130668_();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }
}
