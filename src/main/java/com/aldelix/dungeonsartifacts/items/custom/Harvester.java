/*
 * Item that spends 2 of the player's souls to damage the living non-players around them. The soul
 * count lives in a player capability and is sent to the client after each spend. The soul check
 * and spend happen only on the server. Creative players pass the check without paying, and the
 * static execute method does the area damage, particles and sound. The cooldown is set outside the
 * soul check.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import com.aldelix.dungeonsartifacts.networking.ModMessages;
import com.aldelix.dungeonsartifacts.networking.packet.SoulDataSyncS2CPacket;
import com.aldelix.dungeonsartifacts.souls.PlayerSoulsProvider;
import com.aldelix.dungeonsartifacts.util.ModSoundEvents;

import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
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

public class Harvester extends Item {
    public Harvester(Properties properties) {
        super(properties);
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Both pattern checks must hold, so on the client, or with a player that is not a
        // ServerPlayer, no souls are read or spent and no damage happens.
        if (level instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer) {

            // Creative players trigger the effect without spending souls
            player.getCapability(PlayerSoulsProvider.PLAYER_SOULS).ifPresent(playerSouls -> {
                // ifPresent does nothing when the player lacks the capability. A non-creative
                // player with 0 or 1 souls fails the check, so nothing is spent and execute is not
                // called.
                if (playerSouls.getSouls() >= 2 || serverPlayer.f_8941_.m_9295_()) {
                    if (!serverPlayer.f_8941_.m_9295_()) {
                        // With 5 souls this leaves 3. Creative players keep their count, because
                        // this branch is skipped for them.
                        playerSouls.subSouls(2);
                        // Sends the new count right away so the client's copy matches the server
                        // after each spend.
                        ModMessages.sendToPlayer(new SoulDataSyncS2CPacket(playerSouls.getSouls()), serverPlayer);
                    }

                    // Uses the player's exact position as the centre and passes the player so
                    // execute skips them.
                    execute(serverLevel, player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
                }
            });
        }

        // This runs outside the soul check and on both sides. A non-creative player with fewer
        // than 2 souls still gets the 300-tick (15-second) cooldown, with no damage done.
        if (!player.m_7500_()) player.m_36335_().m_41524_(this, 300);

        return super.m_7203_(level, player, hand);
    }

    /**
     * Hits every living non-player in a 12-block cube centred on the given point, nearest first.
     * Each hit adds one particle and one sound at the player's position. A null player returns at
     * once.
     */
    public static void execute(ServerLevel world, double x, double y, double z, Entity player) {
        if (player == null)
            return;

        Vec3 center = new Vec3(x, y, z);
        // Inflating by 6.0 makes the box reach 6 blocks along each axis from the centre, so the
        // search covers a cube rather than a sphere. The list is ordered by squared distance.
        List<Entity> entitiesFound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(6.0), e -> true).stream()
                .sorted(Comparator.comparingDouble(other -> other.m_20238_(center))).toList();

        for (Entity foundEntity : entitiesFound) {
            if (foundEntity != player && foundEntity instanceof LivingEntity livingEntity) {
                if (!(foundEntity instanceof Player)) {
                    // Deals 10 damage from the entity's own damage-source set. Players are
                    // excluded by the check above, so this never hurts other players.
                    livingEntity.m_6469_(livingEntity.m_269291_().m_269425_(), 10);

                    // The particle spawns at the player, not at the target, and once for each
                    // entity hit. Three targets give three particles at the same spot.
                    world.m_8767_(ParticleTypes.f_123812_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 1,0,0,0,0);

                    BlockPos blockPos = new BlockPos(player.m_146903_(), player.m_146904_(), player.m_146907_());

                    // Played once per hit entity from the player's block position. Passing null as
                    // the player lets every nearby listener hear it.
                    world.m_5594_(null, blockPos, ModSoundEvents.HARVESTER.get(),
                            SoundSource.PLAYERS, 1, 1);

                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237113_("Explodes nearby enemies").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("Uses 2 souls").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("15 second cooldown").m_130940_(ChatFormatting.GOLD));
        super.m_7373_(stack, level, components, flag);
    }
}
