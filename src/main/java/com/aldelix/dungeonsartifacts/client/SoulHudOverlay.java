/*
 * Draws a soul bar and a soul icon on the in-game HUD, placed relative to the horizontal centre
 * and bottom edge of the screen by the two client config offsets. The filled width of the bar
 * comes from ClientSoulData. The overlay keeps no state of its own and rebuilds everything from
 * the stored count each time it is called.
 */
package com.aldelix.dungeonsartifacts.client;

import com.aldelix.dungeonsartifacts.config.DungeonsArtifactsClientConfig;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class SoulHudOverlay {
    private static final ResourceLocation SOUL_ICON = new ResourceLocation("dungeonsartifacts", "textures/souls/soul_icon.png");
    private static final ResourceLocation SOUL_BAR_BACKGROUND = new ResourceLocation("dungeonsartifacts", "textures/souls/soul_bar_background2.png");
    private static final ResourceLocation SOUL_BAR_PROGRESS = new ResourceLocation("dungeonsartifacts", "textures/souls/soul_bar_progress2.png");

    public static final IGuiOverlay HUD_SOULS = (gui, guiGraphics, partialTick, width, height) -> {
        if (gui.getMinecraft().f_91066_.f_92062_) return;
        if(!gui.shouldDrawSurvivalElements()) return;

        // Anchor point is the horizontal screen centre and the bottom edge. With the defaults -94
        // and 54 on an 854 by 480 screen, the bar starts at x 333 and y 430.
        int x = width / 2;
        int y = height;

        int posX = DungeonsArtifactsClientConfig.SOUL_HUD_X.get();
        int posY = DungeonsArtifactsClientConfig.SOUL_HUD_Y.get();

        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1f,1f,1f,1f);

        guiGraphics.m_280163_(SOUL_BAR_BACKGROUND, x+posX,y-posY+6-2,0.0F,0.0F,102,5,101,5);
        // The filled width is ten units per soul against a 101-wide texture. At 0 souls nothing is
        // filled, and at 10 souls 100 units are filled.
        guiGraphics.m_280163_(SOUL_BAR_PROGRESS,x+posX,y-posY+6-2,0.0F,0.0F,10*ClientSoulData.getPlayerSouls(),5,101,5);
        // The icon is 12 wide and offset by 50-6, so its centre sits over the middle of the bar.
        // Its top is 7 units above the top of the bar.
        guiGraphics.m_280163_(SOUL_ICON,x+posX+50-6,y-posY-3,0.0F,0.0F,12,12, 12, 12);

    };
}
