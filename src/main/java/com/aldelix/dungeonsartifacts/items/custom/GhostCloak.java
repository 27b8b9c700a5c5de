/*
 * Item that gives its user three effects at once, at two different lengths, and lists them in its
 * tooltip. Using it starts a 25-second cooldown for non-creative players and then returns the base
 * Item use result. It has no side or hand check, so any use of the item does all of this.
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

public class GhostCloak extends Item {
    public GhostCloak(Properties properties) {
        super(properties);
    }



    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // 500 ticks at 20 per second gives the 25-second cooldown. It is set before the effects
        // are applied, and creative players skip it.
        if (!player.m_7500_()) player.m_36335_().m_41524_(this, 500);

        // Speed lasts 120 ticks, which is 6 seconds. That is shorter than the other two effects,
        // which each last 200 ticks (10 seconds). All three run at level 1 because no amplifier is
        // given.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200));

        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237113_("Gives speed for 6 seconds").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("Gives invisibility for 10 seconds").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("Gives absorption for 10 seconds").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("25 second cooldown").m_130940_(ChatFormatting.GOLD));
        super.m_7373_(stack, level, components, flag);
    }
}
