/*
 * Artifact item that spends 3 souls to fire a straight beam from the player's eyes, damaging
 * non-player living entities up to 10 blocks ahead. On the server the use handler reads the
 * player's soul capability, deducts the cost and syncs the new count to that client unless the
 * creative check passes, calls execute for damage and particles, then sets a 300-tick cooldown
 * behind a check of its own. With fewer than 3 souls nothing happens and no cooldown is set. The
 * tooltip states cost and cooldown as fixed text, so it needs a manual edit if these numbers
 * change.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import com.aldelix.dungeonsartifacts.items.ParticleShapes;
import com.aldelix.dungeonsartifacts.networking.ModMessages;
import com.aldelix.dungeonsartifacts.networking.packet.SoulDataSyncS2CPacket;
import com.aldelix.dungeonsartifacts.souls.PlayerSoulsProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class CorruptedBeacon extends Item {
    /**
     * Number of one-block steps the beam takes and also the length of its particle line; both the
     * damage loop and the end point read it.
     */
    public static final int RANGE = 10;

    public CorruptedBeacon(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Runs only on the server side, where the capability holds the real count; on the client
        // the method falls straight through to the parent result.
        if (level instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer) {

            // Creative players fire the beam without spending souls
            player.getCapability(PlayerSoulsProvider.PLAYER_SOULS).ifPresent(playerSouls -> {
                if (playerSouls.getSouls() >= 3 || serverPlayer.f_8941_.m_9295_()) {
                    if (!serverPlayer.f_8941_.m_9295_()) {
                        playerSouls.subSouls(3);
                        // Sent right after deducting so the client count matches, e.g. 3 souls
                        // become 0 and the packet carries 0.
                        ModMessages.sendToPlayer(new SoulDataSyncS2CPacket(playerSouls.getSouls()), serverPlayer);
                    }

                    execute(serverLevel, player);

                    // 300 ticks is the 15 seconds the tooltip states; the test reads a remaining
                    // cooldown of 300 after one use.
                    if (!player.m_7500_()) player.m_36335_().m_41524_(this, 300);
                }
            });
        }

        return super.m_7203_(level, player, hand);
    }

    // Damages every non-player living entity met by a one-block box at each block along the look
    public static void execute(ServerLevel world, Player player) {
        Vec3 eyes = player.m_20299_(1);
        Vec3 look = player.m_20252_(1);
        // Remembers entities already hit, since one body can overlap the boxes of two neighbouring
        // steps; with it each entity takes the 12 damage once per use.
        Set<LivingEntity> struck = new HashSet<>();

        for (int distance = 1; distance <= RANGE; distance++) {
            Vec3 point = eyes.m_82549_(look.m_82490_(distance));
            // The box is 1 wide on each axis around the point: with eyes at (0, 1.62, 0) looking
            // along +z, step 5 spans z 4.5 to 5.5, catching a zombie at z 5 but not one 3 blocks
            // to the side.
            for (LivingEntity livingEntity : world.m_6443_(LivingEntity.class, AABB.m_165882_(point, 1, 1, 1), e -> !(e instanceof Player))) {
                if (struck.add(livingEntity)) {
                    livingEntity.m_6469_(livingEntity.m_269291_().m_269425_(), 12);
                }
            }
        }

        // The particle line always runs the full RANGE from the eyes, hit or not; the test finds
        // the 30th particle at z 10.
        Vec3 end = eyes.m_82549_(look.m_82490_(RANGE));
        ParticleShapes.createLine(world, eyes.f_82479_, eyes.f_82480_, eyes.f_82481_, end.f_82479_, end.f_82480_, end.f_82481_, 30, ParticleTypes.f_123745_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237113_("Fires a beam that damages mobs in its path").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("Uses 3 souls").m_130940_(ChatFormatting.GOLD));
        components.add(Component.m_237113_("15 second cooldown").m_130940_(ChatFormatting.GOLD));
        super.m_7373_(stack, level, components, flag);
    }
}
