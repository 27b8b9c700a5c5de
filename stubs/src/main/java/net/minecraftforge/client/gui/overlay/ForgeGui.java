// Stand-in for Forge's ForgeGui (host not available here): the HUD's Minecraft and its survival check.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public class ForgeGui {
    private final Minecraft minecraft;

    public ForgeGui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    /** Survival HUD parts show for a player that is not in creative mode. */
    public boolean shouldDrawSurvivalElements() {
        return minecraft.player != null && !minecraft.player.m_7500_();
    }
}
