/*
 * Turns an item use into a chain strike. On the server the override starts execute at the player.
 * Execute damages the nearest monster, draws a particle line to it, then calls itself from that
 * monster with bounce raised by one. The same source player is passed through every call, so each
 * hit is credited to them. The sound plays only on the first hit.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class Spinblade extends Item {
    public Spinblade(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_ (Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if(pLevel instanceof ServerLevel world) {
            // The player is the start entity, so the search skips them, and bounce starts at 0.
            // The 0.25 drop in y matches the one execute gives each monster's endpoint.
            execute(world, pPlayer.m_20185_(), pPlayer.m_20188_() - 0.25, pPlayer.m_20189_(), pPlayer, 0, pPlayer);
            if(!pPlayer.m_7500_()) {
                // 200 ticks is the 10 seconds the tooltip states. The cooldown is skipped when
                // m_7500_ returns true.
                pPlayer.m_36335_().m_41524_(this, 200);
            }
        }
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }

    public static void execute(ServerLevel world, double x, double y, double z, Entity entity, int bounce, Player source) {
        if (entity == null)
            return;

        // get the closest monster in a 6 block radius
        Vec3 center = new Vec3(x, y, z);
        List<Entity> entitiesFound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(6), e -> true);
        // sort: this orders it by the closest entity
        for(Entity foundEntity : entitiesFound.stream().sorted(Comparator.comparingDouble(e -> e.m_20238_(center))).toList()) {
            // skip itself and anything that isn't a monster
            if (foundEntity == entity || !(foundEntity instanceof Monster monster))
                continue;

            double xEnd = monster.m_20185_();
            double yEnd = (monster.m_20188_() - 0.25);
            double zEnd = monster.m_20189_();

            ParticleShapes.createLine(world, x, y, z, xEnd, yEnd, zEnd, 25, ParticleTypes.f_175834_);
            // Each hit deals 6 whatever the bounce number, and the damage is built from the source
            // player, not from the previous monster.
            monster.m_6469_(monster.m_269291_().m_269075_(source), 6);

            if(bounce == 0) {
                BlockPos pos = new BlockPos(source.m_146903_(), source.m_146904_(), source.m_146907_());
                world.m_5594_( null, pos, ModSoundEvents.SPINBLADE.get(), SoundSource.PLAYERS, 1, 1);
            }

            // bounce on to the next closest monster
            if(bounce <= 3) {
                execute(world, xEnd, yEnd, zEnd, monster, bounce+1, source);
            }
            // Each call handles only the nearest monster. With none in range the chain ends there,
            // without damage or sound.
            break;
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents,
                                TooltipFlag pIsAdvanced) {

        pTooltipComponents.add(Component.m_237113_("Ricochets off monsters, damaging them and returning to the player").m_130940_(ChatFormatting.GOLD));
        pTooltipComponents.add(Component.m_237113_("10 second cooldown").m_130940_(ChatFormatting.GOLD));

        // The blue italic detail line is added only when Screen.m_96638_ returns true.
        if(Screen.m_96638_()) {
            pTooltipComponents.add(Component.m_237113_("Deals 6 damage").m_130940_(ChatFormatting.BLUE).m_130940_(ChatFormatting.ITALIC));
        }
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
