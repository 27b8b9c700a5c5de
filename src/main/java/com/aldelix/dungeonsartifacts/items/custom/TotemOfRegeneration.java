/*
 * Item use that, for a server player, spawns a TotemOfRegenerationEntity built with that player.
 * The entity is set at the center of the player's block. The use also plays a sound, draws a ring
 * of particles whose radius is the entity's RADIUS, and puts the item on an 800-tick cooldown.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import com.aldelix.dungeonsartifacts.entity.ModEntities;
import com.aldelix.dungeonsartifacts.entity.custom.TotemOfRegenerationEntity;
import com.aldelix.dungeonsartifacts.items.ParticleShapes;
import com.aldelix.dungeonsartifacts.util.ModSoundEvents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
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

public class TotemOfRegeneration extends Item {
    public TotemOfRegeneration(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents,
                                TooltipFlag pIsAdvanced) {

        pTooltipComponents.add(Component.m_237113_("Heals all allies within a 5-block radius for 20 seconds").m_130940_(ChatFormatting.GOLD));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        // Only a ServerPlayer triggers anything. The cooldown sits outside the ServerLevel check,
        // so a server player gets it even if that inner check fails.
        if(pPlayer instanceof ServerPlayer) {

            if(pLevel instanceof ServerLevel world) {

                // The entity receives the player at construction and is positioned before being
                // added, so it enters the level already at the player's block.
                TotemOfRegenerationEntity entityToSpawn =  new TotemOfRegenerationEntity(ModEntities.TOTEM_OF_REGENERATION_ENTITY.get(), pLevel, pPlayer);

                entityToSpawn.m_20219_(Vec3.m_82512_(pPlayer.m_20183_()));

                pLevel.m_7967_(entityToSpawn);

                // sound/particles
                world.m_5594_( null, pPlayer.m_20183_(), ModSoundEvents.TOTEM_OF_REGENERATION.get(), SoundSource.AMBIENT, 1, 1);
                // 500 particles on a circle around the player's position. The radius comes from
                // TotemOfRegenerationEntity.RADIUS, so the ring follows that constant if it
                // changes.
                ParticleShapes.createCircle(world, 500, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), TotemOfRegenerationEntity.RADIUS, ParticleTypes.f_123784_);
            }

            if(!pPlayer.m_7500_()) {
                // 800 ticks, the same 40 seconds as the bone's cooldown. It is skipped when
                // m_7500_ returns true.
                pPlayer.m_36335_().m_41524_(this, 800);
            }
        }

        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }
}
