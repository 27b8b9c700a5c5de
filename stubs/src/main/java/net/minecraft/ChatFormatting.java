// Stand-in for Minecraft's ChatFormatting (the host is not available here): the text formats the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GRAY, BLUE, GOLD, ITALIC
}
