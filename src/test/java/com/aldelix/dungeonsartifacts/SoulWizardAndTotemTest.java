/*
 * Drives the soul wizard and the regeneration totem through summoning, ticking, damage and
 * rendering, and checks timing, health, sounds, particles and animation by exact numbers. Each
 * test summons by calling use() with an item, finds the new entity with spawned(), then advances
 * time with tick() and reads the state back. The wizard tests keep the summoned wizard in w, which
 * step() and clip() both read, so wizard() must run before either of them.
 */
package com.aldelix.dungeonsartifacts;

import static org.junit.jupiter.api.Assertions.*;

import com.aldelix.dungeonsartifacts.entity.ModEntities;
import com.aldelix.dungeonsartifacts.entity.custom.SoulWizardEntity;
import com.aldelix.dungeonsartifacts.entity.custom.TotemOfRegenerationEntity;
import com.aldelix.dungeonsartifacts.items.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class SoulWizardAndTotemTest extends ModTestBase {
    private SoulWizardEntity w;
    private Zombie z;

    /**
     * Returns the first entity in the level of the given class. It throws NoSuchElementException
     * when there is none, so a summon that did nothing stops the test here.
     */
    private <T> T spawned(Class<T> type) {
        return level.entities().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    /**
     * Four souls is exactly the lantern's price; soulLanternSummonsAnOwnedWizardForFourSouls shows
     * that three summon nothing.
     */
    private SoulWizardEntity wizard() {
        giveSouls(4);
        use(ModItems.SOUL_LANTERN);
        return w = spawned(SoulWizardEntity.class);
    }

    /**
     * Compares only the newest recorded sound, so earlier sounds in the same test do not matter.
     * An empty record throws IndexOutOfBoundsException.
     */
    private void sound(String id) {
        assertEquals("dungeonsartifacts:" + id, soundIds().get(soundIds().size() - 1));
    }

    /**
     * The stub EntityRenderers gives null for a type with no registered provider, so this throws
     * NullPointerException unless the mod registered a renderer for the type.
     */
    private GeoEntityRenderer renderer(EntityType<?> type) {
        return (GeoEntityRenderer) EntityRenderers.getProvider(type).create(new EntityRendererProvider.Context());
    }

    /**
     * Needs w and z set first. The swing and the ATTACK flag are cleared after they are checked,
     * so each call sees only swings begun within its own ticks. Without the reset, one swing would
     * stay visible to every later step.
     */
    private void step(int ticks, boolean swung, float health) {
        tick(ticks);
        assertEquals(swung, w.swingingArm != null);
        assertEquals(swung, w.m_20088_().m_135370_(SoulWizardEntity.ATTACK));
        w.swingingArm = null;
        w.m_20088_().m_135381_(SoulWizardEntity.ATTACK, false);
        assertEquals(health, z.m_21223_());
    }

    @Test
    void wizardChasesAndStrikesItsTargetEvery41TicksSwingingSixBeforeThenLeavesAt400() {
        wizard();
        z = zombie(3, 0, 0);
        // With no target, the wizard neither swings nor picks a navigation destination in its
        // first 50 ticks.
        step(50, false, 20);
        assertNull(w.getNavigation().getDestination());

        w.m_6710_(z);
        // Each pass is 41 ticks: 34 quiet, a swing on the 35th, 5 more quiet, then 14 damage on
        // the 41st, six ticks after the swing. Health goes 20 → 6 → max(0, 6 − 14) = 0, so the
        // loop runs twice. Moving z to (4, 0, 1) after the first pass checks that the destination
        // follows the target.
        for (float hp = 20; hp > 0; z.m_6034_(4, 0, 1)) {
            step(34, false, hp);
            assertEquals(z.m_20182_(), w.getNavigation().getDestination());
            step(1, true, hp);
            step(5, false, hp);
            step(1, false, hp = Math.max(0, hp - 14));
        }
        sound("soul_wizard_attack");
        // The 60th particle must land exactly on the point that z.m_20299_(0) returns.
        assertEquals(60, level.particles.size());
        var end = level.particles.get(59);
        assertEquals(0, new Vec3(end.x(), end.y(), end.z()).distanceToSqr(z.m_20299_(0)), 1e-9);
        // By now 50 + 2 × 41 = 132 ticks have passed. At 132 + 267 = 399 the wizard is still
        // there, and the 400th tick removes it.
        tick(267);
        assertFalse(w.m_213877_());
        tick(1);
        assertTrue(w.m_213877_());
    }

    @Test
    void wizardRefusesFallDamageAndSoundsWhenHurtOrKilled() {
        var src = wizard().m_269291_();
        // The first source kind is refused: m_6469_ returns false, health stays at 40, and the
        // summon sound is still the only one recorded.
        assertFalse(w.m_6469_(src.m_268989_(), 5));
        assertEquals(40, w.m_21223_());
        assertEquals(1, level.sounds.size());
        w.m_6469_(src.m_269075_(player), 5);
        assertEquals(35, w.m_21223_());
        sound("soul_wizard_hurt");
        // Another 35 damage takes health from 35 to 0, which removes the wizard.
        w.m_6469_(src.m_269425_(), 35);
        assertTrue(w.m_213877_());
        sound("soul_wizard_death");
    }

    /**
     * Rendering once advances the controller. Dropping the first 22 characters of the clip name
     * leaves its short form, such as idle.
     */
    private String clip(GeoEntityRenderer r) {
        r.m_7392_(w, 0, 0, new PoseStack(), null, 0);
        return w.getAnimatableInstanceCache().getManagerForId(w.m_19879_()).getAnimationControllers().get("controller")
                .getCurrentRawAnimation().getAnimationStages().get(0).animationName().substring(22);
    }

    @Test
    void wizardRendererPlaysAttackOnceElseFliesOrIdlesAndTurnsTheHead() {
        wizard().m_146926_(30);
        w.f_20885_ = 70;
        w.f_20883_ = 10;
        var r = renderer(ModEntities.SOUL_WIZARD.get());
        assertEquals("idle", clip(r));
        var head = r.getGeoModel().getAnimationProcessor().getBone("head");
        // The 30 given to m_146926_ comes out as −30° ≈ −0.52 radians on X, and 70 − 10 = 60° ≈
        // 1.047 radians on Y.
        assertEquals(-0.52, head.getRotX(), 0.01);
        assertEquals(1.047, head.getRotY(), 0.001);
        w.m_6034_(1, 0, 0);
        // A move since the previous render picks fly. The next render, with no move in between,
        // goes back to idle.
        assertEquals("fly", clip(r));
        assertEquals("idle", clip(r));

        w.m_6674_(InteractionHand.MAIN_HAND);
        w.m_6034_(2, 0, 0);
        // After m_6674_, the attack clip wins over fly and stays through the renders 9 and 10
        // ticks later. The render after that returns to idle, so the clip plays once.
        assertEquals("attack", clip(r));
        tick(9);
        assertEquals("attack", clip(r));
        tick(1);
        assertEquals("attack", clip(r));
        assertEquals("idle", clip(r));
    }

    @Test
    void totemHealsOnlyItsOwnerNearbyAndLeavesAfter401Ticks() {
        player.m_6034_(2.3, 0, 1.7);
        use(ModItems.TOTEM_OF_REGENERATION);
        var t = spawned(TotemOfRegenerationEntity.class);
        assertSame(player, t.m_269323_());
        // The player at (2.3, 1.7) gives floor + 0.5 on each axis: (2.5, 1.5).
        assertEquals(new Vec3(2.5, 0, 1.5), t.m_20182_());
        sound("totem_of_regeneration");
        assertEquals(1000, level.particles.size());
        // The 1000 particles lie on a circle of radius 5 centred on the player's position at (2.3,
        // 1.7), not on the totem at (2.5, 1.5).
        assertTrue(level.particles.stream().allMatch(p -> Math.abs(Math.hypot(p.x() - 2.3, p.z() - 1.7) - 5) < 1e-6));
        assertEquals(800, cooldown(ModItems.TOTEM_OF_REGENERATION));

        var other = new ServerPlayer(level, "Other");
        // At (2.5, 0, 2.5) the other player is one block from the totem, so distance cannot be why
        // it gets no healing.
        other.m_6034_(2.5, 0, 2.5);
        level.m_7967_(other);
        player.m_21153_(10);
        other.m_21153_(10);
        // The effect is present by tick 20, but health rises only at tick 21 and again 21 ticks
        // later: 10, 11, 12.
        tick(20);
        assertEquals(10, player.m_21223_());
        assertNotNull(player.m_21124_(MobEffects.f_19605_));
        tick(1);
        assertEquals(11, player.m_21223_());
        tick(21);
        assertEquals(12, player.m_21223_());
        assertEquals(10, other.m_21223_());
        assertNull(other.m_21124_(MobEffects.f_19605_));
        // At (8, 0, 1.5) the owner is 5.5 blocks from the totem. After 21 ticks health stays at 12
        // and the effect is gone.
        player.m_6034_(8, 0, 1.5);
        tick(21);
        assertEquals(12, player.m_21223_());
        assertNull(player.m_21124_(MobEffects.f_19605_));

        assertFalse(t.m_6469_(t.m_269291_().m_269075_(player), 100));
        assertEquals(40, t.m_21223_());
        assertFalse(t.m_6094_());
        // So far 20 + 1 + 21 + 21 = 63 ticks have passed. At 63 + 337 = 400 the totem remains, and
        // tick 401 removes it.
        tick(337);
        assertFalse(t.m_213877_());
        tick(1);
        assertTrue(t.m_213877_());
    }

    @Test
    void totemRendererDrawsItsTextureInsideABalancedPoseStack() {
        use(ModItems.TOTEM_OF_REGENERATION);
        var t = spawned(TotemOfRegenerationEntity.class);
        var r = renderer(ModEntities.TOTEM_OF_REGENERATION_ENTITY.get());
        var pose = new PoseStack();
        r.m_7392_(t, 0, 0, pose, null, 0);
        assertEquals(List.of(new GeoEntityRenderer.Draw(t, new ResourceLocation("dungeonsartifacts:textures/entity/totem_of_regeneration.png"), 1)), r.draws);
        // The stub PoseStack throws on a pop with nothing pushed, so a depth of 0 means the render
        // neither popped too often nor left a push open.
        assertEquals(0, pose.depth());
    }
}
