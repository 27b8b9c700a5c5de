/*
 * Launches, damages and applies an effect to every non-player living entity near the user. On the
 * server the override passes the player's position to execute, which handles every match in the
 * box, with particles and a sound at each. Nothing breaks out of the loop, so the distance sort
 * only decides the order in which targets are handled.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import com.aldelix.dungeonsartifacts.items.ParticleShapes;
import com.aldelix.dungeonsartifacts.util.ModSoundEvents;

import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class UpdraftTome extends Item {
    public UpdraftTome(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_ (Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if(pLevel instanceof ServerLevel world) {
            execute(world, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), pPlayer);
        }
        // The 300-tick cooldown, 15 seconds per the tooltip, is set outside the ServerLevel check.
        // It is therefore applied on whichever side this runs, unless m_7500_ returns true.
        if(!pPlayer.m_7500_()) {
            pPlayer.m_36335_().m_41524_(this, 300);
        }
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }

    /**
     * entity is the user to leave out. A null entity returns before any search is made.
     */
    public static void execute(ServerLevel world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;

        // get list of all entities in 6 radius
        Vec3 center = new Vec3(x, y, z);
        List<Entity> entitiesFound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(6), e -> true);


        // iterate
        // this orders it by the closest entity
        for(Entity foundEntity : entitiesFound.stream().sorted(Comparator.comparingDouble(e -> e.m_20238_(center))).toList()) {
            // skip itself
            if (foundEntity == entity)
                continue;
            // dont hurt players! but everything else is fine
            if (foundEntity instanceof Player)
                continue;
            // not a living entity -> skip it :P
            if (!(foundEntity instanceof LivingEntity livingEntity))
                continue;

            // living entity -> do the stuff
            double xStart = livingEntity.m_20185_();
            double yStart = livingEntity.m_20186_();
            double zStart = livingEntity.m_20189_();

            // particles
            ParticleShapes.createCircle(world, 90, xStart, yStart, zStart, 1, ParticleTypes.f_123763_);

            // fling up
            Vec3 vec = new Vec3(0, 7.5, 0);
            // The fixed vector (0, 7.5, 0) with factor 1.0 goes to m_19920_. Every target
            // therefore gets the same upward push, whatever its distance from the user.
            livingEntity.m_19920_(1.0F, vec);

            // damage
            livingEntity.m_6469_(livingEntity.m_269291_().m_268989_(), 4);

            // stun
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 100));

            BlockPos pos = new BlockPos(livingEntity.m_146903_(), livingEntity.m_146904_(), livingEntity.m_146907_());
            // The sound plays once per target, so several targets give several sounds at once.
            world.m_5594_( null, pos, ModSoundEvents.UPDRAFT_TOME.get(), SoundSource.PLAYERS, 1, 1);
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents,
                                TooltipFlag pIsAdvanced) {

        pTooltipComponents.add(Component.m_237113_("Throws nearby mobs into the air and stuns them").m_130940_(ChatFormatting.GOLD));
        pTooltipComponents.add(Component.m_237113_("15 second cooldown").m_130940_(ChatFormatting.GOLD));
        // The two detail lines are shown only when Screen.m_96638_ returns true.
        if(Screen.m_96638_()) {
            pTooltipComponents.add(Component.m_237113_("Deals 4 fall damage and stuns mobs for 2 seconds").m_130940_(ChatFormatting.BLUE).m_130940_(ChatFormatting.ITALIC));
            pTooltipComponents.add(Component.m_237113_("Targets all mobs, not players").m_130940_(ChatFormatting.BLUE).m_130940_(ChatFormatting.ITALIC));

        }
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
