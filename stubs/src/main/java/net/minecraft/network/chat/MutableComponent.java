// Stand-in for Minecraft's MutableComponent (the host is not available here): a text with its formats.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<ChatFormatting> formatting = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        formatting.add(format);
        return this;
    }

    public List<ChatFormatting> formatting() { return formatting; }

    @Override
    public String m_130668_() { return text; }
}
