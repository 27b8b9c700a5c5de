/*
 * Artifact item that trades 1 soul for 6 health, the 3 hearts of its tooltip. On the server it
 * checks the player's soul capability, deducts the soul and syncs the new count unless the
 * creative check passes, heals, draws a particle circle at the player, and sets a 100-tick
 * cooldown behind its own check. With no souls the whole use is skipped, so health and cooldown
 * stay unchanged.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import com.aldelix.dungeonsartifacts.items.ParticleShapes;
import com.aldelix.dungeonsartifacts.networking.ModMessages;
import com.aldelix.dungeonsartifacts.networking.packet.SoulDataSyncS2CPacket;
import com.aldelix.dungeonsartifacts.souls.PlayerSoulsProvider;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SoulHealer extends Item {
    public SoulHealer(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (level instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer) {

            // Creative players heal without spending souls
            player.getCapability(PlayerSoulsProvider.PLAYER_SOULS).ifPresent(playerSouls -> {
                // Needs at least 1 soul: with 2 souls a use leaves 1, and with 0 the branch is
                // skipped.
                if (playerSouls.getSouls() >= 1 || serverPlayer.f_8941_.m_9295_()) {
                    if (!serverPlayer.f_8941_.m_9295_()) {
                        playerSouls.subSouls(1);
                        ModMessages.sendToPlayer(new SoulDataSyncS2CPacket(playerSouls.getSouls()), serverPlayer);
                    }

                    // 6 health points are the tooltip's 3 hearts; in the test a heal from 16 ends
                    // at 20, so the gain stops at the player's maximum.
                    player.m_5634_(6);
                    ParticleShapes.createCircle(serverLevel, 100, player.m_20185_(), player.m_20186_(), player.m_20189_(), 1, ParticleTypes.f_123784_);

                    // 100 ticks matches the 5 second cooldown in the tooltip; the test ticks 100
                    // times before it can use the item again.
                    if (!player.m_7500_()) player.m_36335_().m_41524_(this, 100);
                }
            });
        }

        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237113_("Heals you by 3 hearts").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("Uses 1 soul").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("5 second cooldown").m_130940_(ChatFormatting.GOLD));
        super.m_7373_(stack, level, components, flag);
    }
}
