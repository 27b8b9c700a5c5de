/*
 * Pushes every non-player living entity around the user away from the user's position and applies
 * an effect to it. The server-side override passes the player's position to execute. Execute moves
 * each target by a vector scaled from the target's offset to that position and plays a sound at
 * its block. A 140-tick cooldown follows.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import com.aldelix.dungeonsartifacts.util.ModSoundEvents;

import java.util.Comparator;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class WindHorn extends Item {
    public WindHorn(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if(pLevel instanceof ServerLevel world) {
            execute(world, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), pPlayer);

            // 140 ticks matches the 7 seconds in the tooltip. The cooldown is set only on the
            // server and is skipped when m_7500_ returns true.
            if(!pPlayer.m_7500_()) {
                pPlayer.m_36335_().m_41524_(this, 140);
            }
        }
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }
    /**
     * x, y, z is the push origin and entity is the one to leave out. A null entity returns before
     * any search is made.
     */
    public static void execute(ServerLevel world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;

        // get list of all entities in 6 radius
        Vec3 center = new Vec3(x, y, z);
        List<Entity> entitiesFound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(6), e -> true);


        // iterate
        // this orders it by the closest entity, so every living entity before/closer to the player entity will be pushed first
        for(Entity foundEntity : entitiesFound.stream().sorted(Comparator.comparingDouble(e -> e.m_20238_(center))).toList()) {
            // skip itself
            if (foundEntity == entity)
                continue;
            // dont push players! but everything else is fine
            if (foundEntity instanceof Player)
                continue;
            // not a living entity -> skip it :P
            if (!(foundEntity instanceof LivingEntity livingEntity))
                continue;

            // living entity -> do the stuff
            
            double xStart = livingEntity.m_20185_();
            double yStart = livingEntity.m_20186_();
            double zStart = livingEntity.m_20189_();

            // push vector
            double multiplier = .7;
            livingEntity.m_6478_(MoverType.PLAYER,
                    new Vec3(
                            multiplier * (xStart - x),
                            (multiplier * (yStart - y)) + 0.5,
                            multiplier * (zStart - z)
                    )
            );

            // stun
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 100));
            BlockPos pos = new BlockPos(livingEntity.m_146903_(), livingEntity.m_146904_(), livingEntity.m_146907_());
            // One sound is played at each pushed target's block.
            world.m_5594_( null, pos, ModSoundEvents.WIND_HORN.get(), SoundSource.PLAYERS, 1, 1);
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents,
                                TooltipFlag pIsAdvanced) {

        pTooltipComponents.add(Component.m_237113_("Pushes mobs away and stuns them").m_130940_(ChatFormatting.GOLD));
        pTooltipComponents.add(Component.m_237113_("7 second cooldown").m_130940_(ChatFormatting.GOLD));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
