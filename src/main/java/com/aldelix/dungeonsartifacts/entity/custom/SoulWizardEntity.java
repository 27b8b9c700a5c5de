/*
 * Defines a tamable wizard that follows its owner and attacks whatever the owner-based target
 * goals select. Each m_8024_ call advances a life counter that triggers m_146870_ at LIFETIME,
 * moves toward the target, and every 41 calls draws a particle line, deals damage and plays a
 * sound. Five calls before each hit, it raises the synced ATTACK flag. The GeckoLib predicate then
 * plays the attack clip and clears the flag once the clip ends. Sounds come from ModSoundEvents,
 * and the animation cache is a single instance per entity.
 */
package com.aldelix.dungeonsartifacts.entity.custom;

import com.aldelix.dungeonsartifacts.items.ParticleShapes;
import com.aldelix.dungeonsartifacts.util.ModSoundEvents;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class SoulWizardEntity extends TamableAnimal implements GeoEntity {
    /**
     * 20 * 20 is 400 calls of m_8024_, which is 20 seconds at the standard 20 ticks per second.
     */
    public static final int LIFETIME = 20 * 20;
    /**
     * Boolean stored in the entity's synced data and defined false in m_8097_. It is set true by
     * m_6674_ when a swing starts and reset by the animation predicate once the attack clip
     * finishes.
     */
    public static final EntityDataAccessor<Boolean> ATTACK =
            SynchedEntityData.<Boolean>m_135353_(SoulWizardEntity.class, EntityDataSerializers.f_135035_);

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Rises by one per m_8024_ call while a target exists and fires at attackTickInterval. It is
     * not reset when the target is lost, so progress carries over to the next target.
     */
    public int attackTickCount = 0;
    public int attackTickInterval = 40;

    /**
     * Counts m_8024_ calls and is compared against LIFETIME.
     */
    private int liveTick = 0;

    public SoulWizardEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Used when the wizard is created for a player: m_21828_ receives that player right after the
     * parent constructor runs.
     */
    public SoulWizardEntity(EntityType<? extends TamableAnimal> pEntityType, Level pLevel, Player owner) {
        super(pEntityType, pLevel);
        this.m_21828_(owner);
    }

    /**
     * Starts from Monster.m_21552_ and overrides four attributes. The f_22281_ value of 14 is the
     * damage each attack in m_8024_ deals.
     */
    public static AttributeSupplier setAttributes(){
        return Monster.m_21552_().m_22268_(Attributes.f_22276_, 40d)
                .m_22268_(Attributes.f_22281_, 14d)
                .m_22268_(Attributes.f_22283_, 1d)
                .m_22268_(Attributes.f_22279_, 0.3f).m_22265_();
    }

    @Override
    protected void m_8099_() {
        // Lower numbers run first. FloatGoal and FollowOwnerGoal share priority 1, so both outrank
        // looking at players within 10 blocks, strolling and looking around. FollowOwnerGoal uses
        // speed 1.0, starts at 10 blocks and stops at 2.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(1, new FollowOwnerGoal(this, 1.0, 10.0f, 2.0f, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        // These goals choose whoever hurt the owner or whoever the owner hurt. The target they set
        // is what m_8024_ reads through m_5448_ to chase and attack.
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
    }

    /**
     * A single controller named controller with 0 transition ticks, driven by predicate.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController(this, "controller", 0, this::predicate));
    }

    /**
     * While ATTACK is true, the attack clip plays once and no other clip is chosen. When it
     * finishes, the flag is cleared and the controller reset, so the next swing starts from its
     * first frame. Otherwise a moving entity gets the looping fly clip and a standing one gets
     * idle.
     */
    private <T extends GeoAnimatable>PlayState predicate(AnimationState<T> animationState) {
        if(this.f_19804_.m_135370_(ATTACK)) {
            animationState.getController().setAnimation(RawAnimation.begin()
                    .then("animation.soul_wizard.attack", Animation.LoopType.PLAY_ONCE));

            if(animationState.getController().hasAnimationFinished()) {
                this.f_19804_.m_135381_(ATTACK, false);
                animationState.getController().forceAnimationReset();
            }
            return PlayState.CONTINUE;
        }

        if(animationState.isMoving()){
            animationState.getController().setAnimation(RawAnimation.begin()
                    .then("animation.soul_wizard.fly", Animation.LoopType.LOOP));
        }
        else{
            animationState.getController().setAnimation(RawAnimation.begin()
                    .then("animation.soul_wizard.idle", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @NotNull
    @Override
    protected PathNavigation m_6037_(@NotNull Level pLevel) {
        GroundPathNavigation groundpathnavigation = new GroundPathNavigation(this, pLevel);
        groundpathnavigation.m_26477_(false);
        groundpathnavigation.m_7008_(false);
        groundpathnavigation.m_148214_(true);
        return groundpathnavigation;
    }

    @Override
    protected void m_8024_() {

        // The life check does not return early, so the rest of the method still runs in the call
        // where LIFETIME is reached.
        liveTick++;
        if(liveTick >= LIFETIME)
            this.m_146870_();

        // With no target, there is no chasing and the attack counter does not advance.
        LivingEntity target = this.m_5448_();

        if(target != null) {
            Vec3 targetPos = target.m_20182_();
            Vec3 entityPos = this.m_20182_();

            double targetEyeLevel = this.m_5448_().m_20188_();
            double entityEyeLevel = this.m_20188_();

            // The target's current position, with 1 as the last argument, is passed on every call,
            // so the destination follows a moving target.
            this.f_21344_.m_26519_(targetPos.f_82479_, targetPos.f_82480_,targetPos.f_82481_,1);

            // Trace with interval 40: the counter goes from 1 to 40 over forty calls. The
            // forty-first call sees 40, resets to 0 and attacks, giving one attack per 41 calls.
            if(attackTickCount >= attackTickInterval){
                attackTickCount = 0;
                // Particles, damage and sound happen only on a ServerLevel. On any other level the
                // counter still resets, so that cycle passes without an attack.
                if(this.m_9236_() instanceof ServerLevel level) {
                    // Draws a line of 30 particles from this entity's eye height to the target's
                    // eye height, using each entity's x and z.
                    ParticleShapes.createLine(level,entityPos.f_82479_, entityEyeLevel, entityPos.f_82481_,
                            targetPos.f_82479_, targetEyeLevel, targetPos.f_82481_,
                            30, ParticleTypes.f_123745_);

                    this.m_5448_().m_6469_(this.m_269291_().m_269425_(), (float) this.m_21133_(Attributes.f_22281_));

                    level.m_5594_(null, this.m_20183_(), this.getAttackSound(), SoundSource.AMBIENT, 1, 1);
                }
            }
            else{
                attackTickCount++;
            }
            // With the default interval, this fires at count 35, five calls before the hit, so the
            // swing animation leads the damage. It matches only once per cycle, because the reset
            // drops the count to 0.
            if(attackTickCount == attackTickInterval - 5)
                this.m_6674_(this.m_7655_());
        }

        // The parent step runs after the custom logic on every call, including the call where the
        // lifetime ran out.
        super.m_8024_();

    }

    // flying, so no fall damage
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Only the source returned by m_268989_ is refused, returning false; every other source
        // goes to the parent.
        if(pSource.equals(this.m_269291_().m_268989_()))
           return false;
        else
            return super.m_6469_(pSource, pAmount);
    }

    @Override
    public void m_6674_(InteractionHand pHand) {
        // Writing false first means the second write is always a change to true, even when an
        // earlier swing left the flag set.
        this.f_19804_.m_135381_(ATTACK, false);
        this.f_19804_.m_135381_(ATTACK, true);

        super.m_6674_(pHand);
    }

    /**
     * A fixed 1.25, independent of any attribute.
     */
    public float getStepHeight() {
        return 1.25f;
    }


    @NotNull
    @Override
    protected SoundEvent m_5592_() {
        return ModSoundEvents.SOUL_WIZARD_DEATH.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return ModSoundEvents.SOUL_WIZARD_HURT.get();
    }

    protected SoundEvent getAttackSound() {
        return ModSoundEvents.SOUL_WIZARD_ATTACK.get();
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(@NotNull ServerLevel pLevel, @NotNull AgeableMob pOtherParent) {
        // Always null, whatever the partner.
        return null;
    }

    @Override
    protected void m_8097_() {
        // Parent entries are defined first. ATTACK must be defined here before the predicate or
        // m_6674_ reads or writes it.
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK, false);
    }

    /**
     * Returns the one cache created when the entity was built, which holds this instance's
     * GeckoLib animation state.
     */
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
