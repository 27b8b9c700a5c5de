// Stand-in for Minecraft's Screen (host not available here): hasShiftDown answers a flag tests can set.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    /** Whether a shift key is held (stand-in only: there is no keyboard). */
    public static boolean shiftDown;

    public static boolean m_96638_() {
        return shiftDown;
    }
}
