/*
 * Item that gives its user a speed effect when used and lists the effect and cooldown in its
 * tooltip. Using it starts a cooldown for non-creative players, applies the effect, and then
 * returns whatever the base Item use result is.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class BootsOfSwiftness extends Item {
    public BootsOfSwiftness(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // 300 ticks at 20 ticks per second is the 15 seconds named in the tooltip. Creative
        // players skip the cooldown. The method has no side check, so it runs on whichever side
        // calls use.
        if (!player.m_7500_()) player.m_36335_().m_41524_(this, 300);
        // Amplifier 1 shows as level 2. 200 ticks is 10 seconds, which matches the "speed 2 for 10
        // seconds" tooltip line.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1));
        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237113_("Gives speed 2 for 10 seconds").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("15 second cooldown").m_130940_(ChatFormatting.GOLD));
        super.m_7373_(stack, level, components, flag);
    }
}
