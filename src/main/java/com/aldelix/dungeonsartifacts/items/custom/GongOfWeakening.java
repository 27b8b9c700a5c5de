/*
 * Item whose main-hand use on the server plays a gong sound and weakens the living non-player
 * entities around the user, then starts a cooldown. The static execute method does the area search
 * on its own, so anything holding a LevelAccessor and a centre point can call it. The tooltip
 * lists the duration and the cooldown.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import com.aldelix.dungeonsartifacts.util.ModSoundEvents;

import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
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

public class GongOfWeakening extends Item {

    public GongOfWeakening(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237113_("Gives nearby enemies weakness for 20 seconds").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("20 second cooldown").m_130940_(ChatFormatting.GOLD));
        super.m_7373_(stack, level, components, flag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Effects run only on the server and only from the main hand. Any other call only returns
        // the base result.
        if (!level.m_5776_() && hand == InteractionHand.MAIN_HAND) {
            BlockPos blockPos = new BlockPos(player.m_146903_(), player.m_146904_(), player.m_146907_());
            level.m_5594_(null, blockPos, ModSoundEvents.GONG_OF_WEAKENING.get(),
                    SoundSource.PLAYERS, 1, 1);

            // Passes the player's exact position as the centre and the player as the entity to
            // skip, so the user is never weakened.
            execute(level, player.m_20185_(), player.m_20186_(), player.m_20189_(), player);

            // 400 ticks is the 20-second cooldown. Creative players skip it.
            if (!player.m_7500_()) player.m_36335_().m_41524_(this, 400);
        }
        return super.m_7203_(level, player, hand);
    }



    // Gives every non-player living entity within 10 blocks weakness
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity ends the method before any search runs, so nothing is affected.
        if (entity == null)
            return;

        Vec3 center = new Vec3(x, y, z);
        // Growing a zero-size box by 10 in every direction makes a 20-block cube. A corner entity
        // can be up to about 17 blocks away, further than a true 10-block radius. The e -> true
        // filter keeps every entity, and the list is sorted nearest first by squared distance.
        List<Entity> entitiesFound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(10.0), e -> true).stream()
                .sorted(Comparator.comparingDouble(other -> other.m_20238_(center))).toList();

        for (Entity foundEntity : entitiesFound) {
            // Skips the caller and anything that is not a LivingEntity, such as items or arrows.
            // The inner check then also leaves out every player, including teammates.
            if (foundEntity != entity && foundEntity instanceof LivingEntity livingEntity) {
                if (!(foundEntity instanceof Player)) {
                    // 400 ticks at amplifier 1 is level 2 weakness for 20 seconds.
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 400, 1));
                }
            }
        }
    }
}
