// Stand-in for Minecraft's GameRenderer (host not available here): no shaders exist, so none is handed out.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static ShaderInstance m_172817_() {
        return null;
    }
}
