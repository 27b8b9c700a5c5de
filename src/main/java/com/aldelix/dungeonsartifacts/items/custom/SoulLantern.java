/*
 * Summons a wizard in exchange for four souls. On the server, a player in creative mode, or one
 * holding at least four souls, gets a SoulWizardEntity built with that player as an argument,
 * placed at the centre of their block, plus a summon sound. Outside creative mode the souls are
 * deducted, the new count is synced to the client and an 800-tick cooldown is set.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import com.aldelix.dungeonsartifacts.entity.ModEntities;
import com.aldelix.dungeonsartifacts.entity.custom.SoulWizardEntity;
import com.aldelix.dungeonsartifacts.networking.ModMessages;
import com.aldelix.dungeonsartifacts.networking.packet.SoulDataSyncS2CPacket;
import com.aldelix.dungeonsartifacts.souls.PlayerSoulsProvider;
import com.aldelix.dungeonsartifacts.util.ModSoundEvents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class SoulLantern extends Item {
    public SoulLantern(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        list.add(Component.m_237113_("Summons a Soul Wizard to fight for you")
                .m_130940_(ChatFormatting.GOLD));
        super.m_7373_(itemstack, world, list, flag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Client-side calls go straight to the parent result.
        if (player instanceof ServerPlayer serverPlayer) {
            player.getCapability(PlayerSoulsProvider.PLAYER_SOULS).ifPresent(playerSouls -> {
                // With fewer than four souls in survival nothing happens, not even a cooldown.
                // Example: 5 souls means a summon with 1 soul left; 3 souls means no summon.
                if (playerSouls.getSouls() >= 4 || serverPlayer.f_8941_.m_9295_()) {
                    if(!serverPlayer.f_8941_.m_9295_()) {
                        playerSouls.subSouls(4);
                        ModMessages.sendToPlayer(new SoulDataSyncS2CPacket(playerSouls.getSouls()), serverPlayer);
                    }

                    // The spawn and sound need a server level. The deduction above does not check
                    // this.
                    if (world instanceof ServerLevel serverLevel) {
                        SoulWizardEntity entityToSpawn = new SoulWizardEntity(ModEntities.SOUL_WIZARD.get(), world, player);
                        entityToSpawn.m_20219_(Vec3.m_82512_(player.m_20183_()));
                        world.m_7967_(entityToSpawn);
                        serverLevel.m_5594_(null, player.m_20183_(), ModSoundEvents.SOUL_WIZARD_SUMMON.get(), SoundSource.AMBIENT, 1, 1);
                    }
                    // The cooldown follows only a successful summon, so a failed attempt can be
                    // retried at once.
                    if(!player.m_7500_())
                        player.m_36335_().m_41524_(this, 800);
                }
            });
        }
        return super.m_7203_(world, player, hand);
    }
}
