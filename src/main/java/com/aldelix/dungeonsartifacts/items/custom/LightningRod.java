/*
 * Turns a held right-click into a lightning strike that costs souls. While the item is in use,
 * each use tick spawns two particles a short way along the user's line of sight, placed nearer if
 * a colliding block is in the way. On release, a server-side player in creative mode, or one with
 * at least one soul, gets a particle line from a point three blocks ahead to the target chosen by
 * getTargetPos, and a lightning bolt at that target. Outside creative mode the release also costs
 * one soul, sends the new count to that player's client and starts a 200-tick cooldown.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import com.aldelix.dungeonsartifacts.items.ParticleShapes;
import com.aldelix.dungeonsartifacts.networking.ModMessages;
import com.aldelix.dungeonsartifacts.networking.packet.SoulDataSyncS2CPacket;
import com.aldelix.dungeonsartifacts.souls.PlayerSoulsProvider;

import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * The effect fires on release, so the use override only starts the hold and the release override
 * does the work.
 */
public class LightningRod extends Item {
    public LightningRod(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        // Adds a gold usage hint and an italic gray cost line before whatever the parent adds.
        list.add(Component.m_237113_("Hold right click and release to summon lightning")
                .m_130940_(ChatFormatting.GOLD));
        list.add(Component.m_237113_("- 1 soul per bolt").m_130940_(ChatFormatting.ITALIC).m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemstack, world, list, flag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        // Starting the hold is what lets the per-tick and release overrides run; nothing is spent
        // at this point.
        entity.m_6672_(hand);
        return new InteractionResultHolder<ItemStack>(InteractionResult.SUCCESS, entity.m_21120_(hand));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // A duration of 70000 ticks means the hold practically never ends on its own, so the
        // strike comes from the player letting go rather than from a timer.
        return 70000;
    }

    @Override
    public void m_5929_(Level world, LivingEntity livingEntity, ItemStack stack, int duration) {
        // The dust particle sits 2.6 blocks ahead and the second particle 3 blocks ahead, and each
        // has its own random drift scale.
        int range = 3;
        double particle_motion_multiplier = 0.05;
        double dust_particle_motion_multiplier = 0.09;
        double dustRange = 2.6;

        // Each coordinate repeats the same ray clip from the eye along the view direction. If a
        // colliding block is closer than dustRange, the particle sits at the hit point instead of
        // inside the wall. Fluids do not stop the ray.
        double dustX = livingEntity.m_9236_().m_45547_(new ClipContext(livingEntity.m_20299_(1),
                livingEntity.m_20299_(1).m_82549_(livingEntity.m_20252_(1).m_82490_(dustRange)), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, livingEntity))
                .m_82450_().m_7096_();
        double dustY = livingEntity.m_9236_().m_45547_(new ClipContext(livingEntity.m_20299_(1),
                livingEntity.m_20299_(1).m_82549_(livingEntity.m_20252_(1).m_82490_(dustRange)), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, livingEntity))
                .m_82450_().m_7098_();
        double dustZ = livingEntity.m_9236_().m_45547_(new ClipContext(livingEntity.m_20299_(1),
                livingEntity.m_20299_(1).m_82549_(livingEntity.m_20252_(1).m_82490_(dustRange)), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, livingEntity))
                .m_82450_().m_7094_();

        // Each motion component is uniform in [-0.5, 0.5) times 0.09, so the drift is at most
        // 0.045 per axis. With 0.05 below, the second particle's drift stays within 0.025.
        double dustParticleMotionX = (-.5F + new Random().nextFloat()) * dust_particle_motion_multiplier;
        double dustParticleMotionY = (-.5F + new Random().nextFloat()) * dust_particle_motion_multiplier;
        double dustParticleMotionZ = (-.5F + new Random().nextFloat()) * dust_particle_motion_multiplier;
        DustParticleOptions dustParticle = new DustParticleOptions(new Vector3f(-1.0f, -1.0f, 1.0f), 1.0f);
        // This runs on every use tick, so the particles keep appearing for as long as the button
        // is held.
        livingEntity.m_9236_().m_7106_(dustParticle, dustX, dustY, dustZ,
                dustParticleMotionX, dustParticleMotionY, dustParticleMotionZ);


        double x = livingEntity.m_9236_().m_45547_(new ClipContext(livingEntity.m_20299_(1),
                livingEntity.m_20299_(1).m_82549_(livingEntity.m_20252_(1).m_82490_(range)), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, livingEntity))
                .m_82450_().m_7096_();
        double y = livingEntity.m_9236_().m_45547_(new ClipContext(livingEntity.m_20299_(1),
                livingEntity.m_20299_(1).m_82549_(livingEntity.m_20252_(1).m_82490_(range)), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, livingEntity))
                .m_82450_().m_7098_();
        double z = livingEntity.m_9236_().m_45547_(new ClipContext(livingEntity.m_20299_(1),
                livingEntity.m_20299_(1).m_82549_(livingEntity.m_20252_(1).m_82490_(range)), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, livingEntity))
                .m_82450_().m_7094_();

        double particleMotionX = (-.5F + new Random().nextFloat()) * particle_motion_multiplier;
        double particleMotionY = (-.5F + new Random().nextFloat()) * particle_motion_multiplier;
        double particleMotionZ = (-.5F + new Random().nextFloat()) * particle_motion_multiplier;
        livingEntity.m_9236_().m_7106_(ParticleTypes.f_123810_, x, y, z,
                particleMotionX, particleMotionY, particleMotionZ);

        super.m_5929_(world, livingEntity, stack, duration);
    }

    @Override
    public void m_5551_(ItemStack itemstack, Level world, LivingEntity entity, int timeleft) {
        // Only server players go further, so a client-side call only reaches the parent. If the
        // soul capability is absent, everything is also skipped.
        if (entity instanceof ServerPlayer player) {
            entity.getCapability(PlayerSoulsProvider.PLAYER_SOULS).ifPresent(playerSouls -> {
                // Creative mode passes this check even with zero souls. Example: with 0 souls in
                // survival nothing happens and no cooldown is set; with 1 soul the strike happens
                // and the count drops to 0.
                if (playerSouls.getSouls() >= 1 || player.f_8941_.m_9295_()) {
                    if(!player.f_8941_.m_9295_()) {
                        // The 200-tick cooldown, the deduction and the sync packet are all skipped
                        // in creative. The packet keeps the client's count equal to the server's.
                        player.m_36335_().m_41524_(this, 200);
                        playerSouls.subSouls(1);
                        ModMessages.sendToPlayer(new SoulDataSyncS2CPacket(playerSouls.getSouls()), player);
                    }

                    // The line starts 3 blocks ahead of the eye, or nearer if a block outline is
                    // hit first. This clip uses block outlines, while the targeting clips use
                    // collision shapes.
                    int startRange = 3;

                    double x = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                            entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(startRange)), ClipContext.Block.OUTLINE,
                            ClipContext.Fluid.NONE, entity))
                            .m_82450_().m_7096_();
                    double y = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                            entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(startRange)), ClipContext.Block.OUTLINE,
                            ClipContext.Fluid.NONE, entity))
                            .m_82450_().m_7098_();
                    double z = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                            entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(startRange)), ClipContext.Block.OUTLINE,
                            ClipContext.Fluid.NONE, entity))
                            .m_82450_().m_7094_();


                    // The target search reaches 20 blocks; getTargetPos prefers a living entity
                    // over the plain block point.
                    Vec3 targetPos = getTargetPos(entity, entity.m_9236_(), 20);

                    // The line needs the given level to be a server level, while the bolt below
                    // checks the user's own level.
                    if (world instanceof ServerLevel serverLevel)
                        ParticleShapes.createLine(serverLevel, x, y, z, targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 25, ParticleTypes.f_123810_);

                    if (entity.m_9236_() instanceof ServerLevel level) {
                        LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(level);
                        // The bolt goes to the bottom centre of the block containing the target.
                        // Example: target (10.7, 64.2, -3.4) gives block (10, 64, -4), so the bolt
                        // lands at (10.5, 64.0, -3.5).
                        entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_)));
                        level.m_7967_(entityToSpawn);
                    }
                }
            });
        }
        super.m_5551_(itemstack, world, entity, timeleft);
    }

    // gets either block or mob
    public Vec3 getTargetPos(LivingEntity entity, Level world, int range) {
        // Steps outward one block at a time and returns the position of the first living entity
        // other than the user found near the probe point. If there is none, it returns the point
        // where a full-length ray stops.
        double distance = 0;

        // distance equals step, so with range 20 the probes are at 0, 1, ..., 19 blocks.
        for (int step = 0; step < range; step++) {
            // The probe is the block position of the clip result, not the exact hit point, and the
            // box is 1×1×1 centred on those integer coordinates. A wall nearer than distance keeps
            // each later probe at the same block.
            if (!world.m_6443_(LivingEntity.class, AABB.m_165882_(new Vec3(
                    entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                            entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(distance)),
                            ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
                            .m_82425_().m_123341_(),
                    entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                            entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(distance)),
                            ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
                            .m_82425_().m_123342_(),
                    entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                            entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(distance)),
                            ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
                            .m_82425_().m_123343_())
                    , 1, 1, 1), e -> true).isEmpty()) {
                // Repeats the same query, sorted by squared distance to the probe block, so the
                // nearest living entity is taken.
                Entity foundEntity = world.m_6443_(LivingEntity.class, AABB.m_165882_(new Vec3(
                        entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                                entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(distance)),
                                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
                                .m_82425_().m_123341_(),
                        entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                                entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(distance)),
                                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
                                .m_82425_().m_123342_(),
                        entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                                entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(distance)),
                                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
                                .m_82425_().m_123343_())
                        , 1, 1, 1), e -> true).stream().sorted(new Object() {
                    Comparator<Entity> compareDistOf(double x, double y, double z) {
                        return Comparator.comparingDouble(candidate -> candidate.m_20275_(x, y, z));
                    }
                }.compareDistOf(entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                        entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(distance)),
                        ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
                        .m_82425_().m_123341_(), entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                        entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(distance)),
                        ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
                        .m_82425_().m_123342_(), entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                        entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(distance)),
                        ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
                        .m_82425_().m_123343_()))
                        .findFirst().orElse(null);
                // At small distances the user can be the nearest entity. Then this step yields
                // nothing and the loop moves one block further.
                if (foundEntity != null && foundEntity != entity) {
                    return foundEntity.m_20182_();
                }
            }
            distance += 1;
        }

        // Fallback when no entity is found: the ray's hit point, or its end point at full range,
        // e.g. 20 blocks straight ahead in open air.
        double x = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                        entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(range)), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, entity))
                .m_82450_().m_7096_();
        double y = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                        entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(range)), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, entity))
                .m_82450_().m_7098_();
        double z = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1),
                        entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(range)), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, entity))
                .m_82450_().m_7094_();

        return new Vec3(x, y, z);
    }
}
