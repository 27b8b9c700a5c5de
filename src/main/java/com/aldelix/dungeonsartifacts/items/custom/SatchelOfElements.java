/*
 * Gives every non-player living entity near the user a random elemental effect. On the server, use
 * calls execute at the player's position and plays the satchel sound. Outside creative mode a
 * 400-tick cooldown follows on either side. execute is static and takes the level, centre and
 * source entity as arguments, so it does not depend on the item stack.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import com.aldelix.dungeonsartifacts.util.ModSoundEvents;

import java.util.Comparator;
import java.util.List;
import java.util.Random;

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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class SatchelOfElements extends Item {
    public SatchelOfElements(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        list.add(Component.m_237113_("Strikes nearby mobs with a random elemental status: either struck by lightning, poisoned, or set ablaze.").m_130940_(ChatFormatting.GOLD));
        super.m_7373_(itemstack, world, list, flag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        // Effects and sound happen only on the server. The cooldown below runs on both sides, so
        // the client sees it too.
        if (world instanceof ServerLevel) {
            execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
            world.m_5594_(null, entity.m_20183_(), ModSoundEvents.SATCHEL_OF_ELEMENTS.get(), SoundSource.PLAYERS, 1f, 1f);
        }

        if(!entity.m_7500_())
            entity.m_36335_().m_41524_(this, 400);
        return super.m_7203_(world, entity, hand);
    }

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;

        Vec3 center = new Vec3(x, y, z);

        // Inflating a zero-size box by 8 gives a 16-block cube around the centre, so reach is 8
        // blocks per axis and further along the diagonals. Sorting nearest-first only sets the
        // order in which mobs are handled.
        List<Entity> entitiesFound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(8.0D), e -> true).stream()
                .sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center)))
                .toList();

        for(Entity foundEntity : entitiesFound) {
            if (foundEntity != entity) {
                // Players are never targeted. The source entity is skipped by the check above even
                // when it is not a player.
                if (foundEntity instanceof LivingEntity livingEntity && !(foundEntity instanceof Player)) {

                    Random random = new Random();
                    // The upper bound 3 is exclusive, so fire, the effect and lightning each have
                    // a one-in-three chance, rolled separately for each mob.
                    int rand = random.nextInt(0, 3);
                    if (rand == 0) {
                        // Five seconds of burning; the effect below lasts 200 ticks at amplifier
                        // 1.
                        livingEntity.m_20254_(5);
                    } else if (rand == 1) {
                        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 1));
                    } else {
                        if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                            LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(serverLevel);
                            // The bolt lands at the bottom centre of the mob's block.
                            entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(livingEntity.m_146903_(), livingEntity.m_146904_(), livingEntity.m_146907_())));
                            serverLevel.m_7967_(entityToSpawn);
                        }
                    }
                }
            }
        }
    }
}
