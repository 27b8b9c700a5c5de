// Stand-in for Minecraft's TooltipFlag (the host is not available here): whether advanced tooltips show.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean m_7050_();
}
