/*
 * Item that gives its user level 2 absorption, starts a cooldown for non-creative players and, on
 * the server only, plays its own sound. The cooldown and the effect have no side check, while the
 * sound is guarded by a ServerLevel check. The tooltip lists the effect and cooldown.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import com.aldelix.dungeonsartifacts.util.ModSoundEvents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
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

public class IronHideAmulet extends Item {

    public IronHideAmulet(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // 400 ticks at 20 per second is the 20-second cooldown the tooltip lists. Creative players
        // skip it.
        if (!player.m_7500_()) player.m_36335_().m_41524_(this, 400);
        // Amplifier 1 is level 2. 200 ticks is the 10 seconds stated in the tooltip.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 1));
        // Only a ServerLevel plays the sound. Passing null as the player sends it to everyone
        // nearby, the user included, from the user's block position.
        if (level instanceof ServerLevel serverLevel) {
            BlockPos blockPos = new BlockPos(player.m_146903_(), player.m_146904_(), player.m_146907_());
            serverLevel.m_5594_(null, blockPos, ModSoundEvents.IRON_HIDE_AMULET.get(),
                    SoundSource.PLAYERS, 1, 1);
        }
        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237113_("Gives absorption 2 for 10 seconds").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("20 second cooldown").m_130940_(ChatFormatting.GOLD));
        super.m_7373_(stack, level, components, flag);
    }
}
