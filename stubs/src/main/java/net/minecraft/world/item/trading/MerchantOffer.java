// Stand-in for Minecraft's MerchantOffer (the host is not available here): a trade: what it costs, what it gives, how often.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA, result;
    private final int maxUses;

    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.result = result;
        this.maxUses = maxUses;
    }

    public ItemStack m_45352_() { return baseCostA; }
    public ItemStack m_45368_() { return result; }
    public int getMaxUses() { return maxUses; }
}
