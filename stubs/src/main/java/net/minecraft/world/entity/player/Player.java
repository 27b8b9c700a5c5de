// Stand-in for Minecraft's Player (the host is not available here): a player: cooldowns, creative flag and carried items' ticks.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public ItemCooldowns m_36335_() { return cooldowns; }

    public abstract boolean m_7500_();

    public abstract String getScoreboardName();

    @Override
    public float getEyeHeight() { return 1.62F; }

    /**
     * Only the held stacks tick here, with the hand's ordinal as slot; Minecraft ticks every
     * inventory slot.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = m_21120_(hand);
            if (!stack.isEmpty()) stack.m_41720_().m_6883_(stack, m_9236_(), this, hand.ordinal(), hand == InteractionHand.MAIN_HAND);
        }
    }
}
