/*
 * Summons a wolf given to the player and removes it after a fixed number of ticks, with the held
 * stack's tag as the shared state. Use on the server spawns the wolf and writes its UUID, an on
 * flag and a zero counter into the tag. The per-tick inventory callback then raises the counter,
 * and at 400 it discards the wolf by UUID and turns the flag off. findWolf is a separate lookup
 * for the nearest wolf around a point.
 */
package com.aldelix.dungeonsartifacts.items.custom;

import java.util.Comparator;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "dungeonsartifacts")
public class TastyBone extends Item {

    public TastyBone(Properties pProperties) {
        super(pProperties);
    }


    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents,
                                TooltipFlag pIsAdvanced) {

        pTooltipComponents.add(Component.m_237113_("Summons a tamed wolf").m_130940_(ChatFormatting.GOLD));
        pTooltipComponents.add(Component.m_237113_("40 second cooldown").m_130940_(ChatFormatting.GOLD));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {

        if(pLevel instanceof ServerLevel world) {

            // spawn the wolf entity
            Wolf entityToSpawn =  EntityType.f_20499_.m_20615_(pLevel);
            entityToSpawn.m_21828_(pPlayer);
            entityToSpawn.m_20219_(Vec3.m_82512_(pPlayer.m_20183_()));

            pLevel.m_7967_(entityToSpawn);

            // store the wolf id and a despawn counter on the item
            ItemStack item = pPlayer.m_21120_(pUsedHand);
            // An existing tag is reused so that its other keys survive. A second use rewrites
            // these three keys: the old UUID is replaced and the counter reset, so the earlier
            // wolf is no longer tracked by this stack and is not removed here.
            CompoundTag tag = item.m_41783_();

            if(tag == null)
                tag = new CompoundTag();

            tag.m_128362_("dungeonsartifacts.bone_wolf", entityToSpawn.m_20148_()); // the UUID of the wolf, which outlasts a reload
            tag.m_128379_("dungeonsartifacts.bone_wolf_count_bool", true); // turn bool on
            tag.m_128405_( "dungeonsartifacts.bone_wolf_count", 0); // counter

            pPlayer.m_21120_(pUsedHand).m_41751_(tag);


            // 40 sec cooldown
            if(!pPlayer.m_7500_()) {
                // 800 ticks matches the 40 seconds in the tooltip. The cooldown is skipped when
                // m_7500_ returns true.
                pPlayer.m_36335_().m_41524_(this, 800);
            }
        }
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }


    // find closest wolf
    public static Wolf findWolf(Level world, double x, double y, double z) {

        Vec3 center = new Vec3(x, y, z);
        List<Entity> entitiesFound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(3), e -> true);

        // sort: this orders it by the closest entity
        for(Entity foundEntity : entitiesFound.stream().sorted(Comparator.comparingDouble(e -> e.m_20238_(center))).toList()) {
            if(foundEntity instanceof Wolf foundWolf)
                return foundWolf;
        }
        return null; // failed to find wolf
    }


    // count up the counter every tick and kill the wolf after it gets to a certain number
    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {

        CompoundTag tag = pStack.m_41783_();

        // A stack that was never used has no flag and is left alone. A false flag means the wolf
        // has already been handled.
        if(tag != null && tag.m_128441_("dungeonsartifacts.bone_wolf_count_bool")) {
            if(tag.m_128471_("dungeonsartifacts.bone_wolf_count_bool")) { // only active when this value is true

                int count = tag.m_128451_("dungeonsartifacts.bone_wolf_count"); // get the counter value

                // The counter is 0 right after use and rises by one per call. Calls at 0 through
                // 399 only count, and the 401st call removes the wolf. It advances only while this
                // callback runs for the stack.
                if(count >= 400) { // despawns after 400 ticks
                    // get the wolf and delete it
                    Entity wolf = pLevel instanceof ServerLevel world && tag.m_128403_("dungeonsartifacts.bone_wolf")
                            ? world.m_8791_(tag.m_128342_("dungeonsartifacts.bone_wolf")) : null;
                    if(wolf != null) {
                        wolf.m_142687_(Entity.RemovalReason.DISCARDED);
                    }

                    tag.m_128379_("dungeonsartifacts.bone_wolf_count_bool", false);
                }
                else {
                    tag.m_128405_( "dungeonsartifacts.bone_wolf_count", count+1);
                }

                // The changed tag is written back so the count carries over to the next call.
                pStack.m_41751_(tag);
            }
        }
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
    }
}
