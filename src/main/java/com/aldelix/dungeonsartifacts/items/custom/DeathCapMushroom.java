/*
 * Item that, on a server-side main-hand use, plays its own sound and gives the user speed and
 * strength for the same length of time. The effects, the sound and the cooldown all sit behind one
 * side-and-hand check, and the tooltip method describes them in text.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import com.aldelix.dungeonsartifacts.util.ModSoundEvents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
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

public class DeathCapMushroom extends Item {

    public DeathCapMushroom(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237113_("Gives speed for 8 seconds").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("Gives strength for 8 seconds").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("20 second cooldown").m_130940_(ChatFormatting.GOLD));
        super.m_7373_(stack, level, components, flag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The whole effect runs only on the server and only for the main hand. An off-hand use, or
        // the client's call, falls straight through to the base use result with no effect and no
        // cooldown.
        if (!level.m_5776_() && hand == InteractionHand.MAIN_HAND) {
            // Builds the position from the player's block coordinates, so the sound plays from the
            // block the player occupies rather than their exact position.
            BlockPos blockPos = new BlockPos(player.m_146903_(), player.m_146904_(), player.m_146907_());
            // Passing null as the player means the sound goes to every nearby listener, the user
            // included.
            level.m_5594_(null, blockPos, ModSoundEvents.DEATH_CAP_MUSHROOM.get(),
                    SoundSource.PLAYERS, 1, 1);

            // 160 ticks is 8 seconds. With no amplifier given, both effects run at level 1.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 160));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 160));

            // 400 ticks is the 20-second cooldown the tooltip lists. The cooldown starts only
            // after the effects are applied, and creative players never get one.
            if (!player.m_7500_()) player.m_36335_().m_41524_(this, 400);
        }
        return super.m_7203_(level, player, hand);
    }
}
