/*
 * Runs a player-bound healing aura on the server. Each time m_8024_ runs on a ServerLevel, it
 * draws a dust circle of radius RADIUS and gathers the players in a box around its position. It
 * acts only on the player returned by m_269323_ that also passes the m_20270_ check: that player
 * gains 1 health every 21 such runs and gets a short MobEffects.f_19605_ instance on every run. A
 * lifetime counter advances on every server run, and once it reaches totemTime the entity calls
 * m_146870_.
 */
package com.aldelix.dungeonsartifacts.entity.custom;

import com.aldelix.dungeonsartifacts.items.ParticleShapes;

import java.util.Comparator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class TotemOfRegenerationEntity extends TamableAnimal implements GeoEntity {

    /**
     * Shared by the particle circle, the search box and the range check, so changing it moves all
     * three together.
     */
    public static final int RADIUS = 5;

    /**
     * Counted in server runs of m_8024_: totemTick climbs from 0 to 400, so m_146870_ is first
     * called on the 401st run.
     */
    private final int totemTime = 400;
    /**
     * The heal fires when totemHealTick reaches 20 and then resets to 0, so one point is given
     * every 21 in-range runs, not every 20.
     */
    private final int totemHealTime = 20 ;
    private int totemTick = 0;
    /**
     * Advances only while the owner is in range, so time spent out of range pauses the heal
     * countdown rather than restarting it.
     */
    private int totemHealTick = 0;

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public TotemOfRegenerationEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public TotemOfRegenerationEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel, Player owner) {
        super(pEntityType, pLevel);
        // The two-argument constructor skips this call.
        this.m_21828_(owner);
    }

    public static AttributeSupplier setAttributes() {
        return TamableAnimal.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22281_, 14.0D)
                .m_22268_(Attributes.f_22283_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.3f)
                .m_22265_();
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        return null;
    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
    }

    @Override
    protected void m_8024_() {
        // All totem logic runs only on the server, so on the client the counters never move and
        // only the super call runs.
        if(this.m_9236_() instanceof ServerLevel serverLevel) {
            Vec3 entityPos = this.m_20182_();
            ParticleShapes.createCircleDust(serverLevel, 100,
                    entityPos.f_82479_, entityPos.f_82480_, entityPos.f_82481_, RADIUS);

            // The predicate accepts every player in the box. Sorting by m_20238_ only orders the
            // list; it does not change who is healed, since only the owner passes the check below.
            List<Player> entitiesFound = serverLevel.m_6443_(Player.class, new AABB(entityPos, entityPos).m_82400_(RADIUS), e -> {
                return true;
            }).stream().sorted(Comparator.comparingDouble(other -> {
                return other.m_20238_(entityPos);
            })).toList();

            for(Entity entity : entitiesFound) {
                if(entity != this) {
                    // Other players in the box get nothing.
                    if(entity == m_269323_() && this.m_20270_(entity) <= RADIUS) {
                        Player owner = (Player) this.m_269323_();
                        // Heal one point every totemHealTime ticks while the owner stays in range
                        if(totemHealTick >= totemHealTime) {
                            owner.m_21153_(owner.m_21223_() + 1.0f);
                            totemHealTick = 0;
                        } else {
                            totemHealTick++;
                        }
                        // Reapplied on every run with a 2-tick duration at amplifier 1, so it
                        // lapses almost as soon as the owner leaves range.
                        owner.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 2, 1));
                    }
                }
            }


            // totemTick is never reset, so after the 401st run every later server run calls
            // m_146870_ again.
            if(totemTick >= totemTime) {
                this.m_146870_();
            } else {
                totemTick++;
            }
        }


        // Runs last on both server and client, after the totem logic.
        super.m_8024_();
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        return false;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
