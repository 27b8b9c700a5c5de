/*
 * Checks each artifact item end to end on top of ModTestBase: a test spawns mobs at known spots,
 * uses the item from the main hand, then asserts effects as tick and amplifier pairs, health,
 * motion, particles, sounds at positions and the cooldown left. Small helpers spawn wolves,
 * compare effect instances, find a mod sound at an entity's block and compare positions almost
 * exactly. Cooldowns are in ticks and match the tooltip seconds at 20 ticks a second, e.g. 400 for
 * 20 seconds.
 */
package com.aldelix.dungeonsartifacts;

import static com.aldelix.dungeonsartifacts.items.ModItems.*;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.IntStream;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ArtifactsTest extends ModTestBase {
    /**
     * Order matters: the tooltip test pairs lines[i] with ALL.get(i), so adding or moving an item
     * means moving its expected tooltip line too.
     */
    private static final List<RegistryObject<Item>> ALL = List.of(DEATH_CAP_MUSHROOM, GONG_OF_WEAKENING, SPINBLADE,
            UPDRAFT_TOME, BOOTS_OF_SWIFTNESS, GHOST_CLOAK, IRON_HIDE_AMULET, WIND_HORN, TASTY_BONE, SATCHEL_OF_ELEMENTS);

    private Wolf wolf(double x, double y, double z) {
        var w = EntityType.f_20499_.m_20615_(level);
        w.m_6034_(x, y, z);
        level.m_7967_(w);
        return w;
    }

    private static void has(LivingEntity e, MobEffect m, int ticks, int amp) {
        var i = e.m_21124_(m);
        // Compares "ticks/amp" as one string, so a missing effect shows as null against e.g.
        // "160/0" in the failure message.
        assertEquals(ticks + "/" + amp, i == null ? null : i.m_19557_() + "/" + i.m_19564_());
    }

    private void heard(String name, Entity at) {
        // Needs both the exact id dungeonsartifacts:name and the entity's block position; the same
        // sound played elsewhere fails.
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound().m_11660_().toString().equals("dungeonsartifacts:" + name)
                && s.pos().equals(at.m_20183_())), name);
    }

    private static void at(Entity e, double x, double y, double z) {
        // Squared distance within 1e-9, so the position must match almost exactly.
        assertEquals(0, e.m_20182_().distanceToSqr(new Vec3(x, y, z)), 1e-9);
    }

    @Test
    void deathCapBuffsFromMainHandOnly() {
        var off = new ItemStack(DEATH_CAP_MUSHROOM.get(), 1);
        player.m_21008_(InteractionHand.OFF_HAND, off);
        // Using the mushroom from the off hand must do nothing at all: no sound, no effect and no
        // cooldown.
        player.f_8941_.useItem(player, level, off, InteractionHand.OFF_HAND);
        assertTrue(level.sounds.isEmpty());
        assertFalse(player.m_21023_(f_19596_) || player.m_21023_(f_19600_));
        assertEquals(0, cooldown(DEATH_CAP_MUSHROOM));
        use(DEATH_CAP_MUSHROOM);
        heard("death_cap_mushroom", player);
        // 160 ticks is the 8 seconds of the tooltip.
        has(player, f_19596_, 160, 0);
        has(player, f_19600_, 160, 0);
        assertEquals(400, cooldown(DEATH_CAP_MUSHROOM));
    }

    @Test
    void gongWeakensNonPlayersWithinTen() {
        // The zombie at 9.5 lies inside the range of 10 and the one at 11 outside; the wolf shows
        // that any non-player mob counts, and the second player that players are skipped.
        Zombie near = zombie(0, 0, 9.5), far = zombie(0, 0, 11);
        var wolf = wolf(2, 0, 0);
        var other = new ServerPlayer(level, "O");
        level.m_7967_(other);
        use(GONG_OF_WEAKENING);
        heard("gong_of_weakening", player);
        has(near, f_19613_, 400, 1);
        has(wolf, f_19613_, 400, 1);
        assertFalse(far.m_21023_(f_19613_) || other.m_21023_(f_19613_) || player.m_21023_(f_19613_));
        assertEquals(400, cooldown(GONG_OF_WEAKENING));
    }

    @Test
    void spinbladeStrikesMonstersFiveTimes() {
        var wolf = wolf(1, 0, 0);
        Zombie a = zombie(3, 0, 0), b = zombie(8, 0, 0);
        // At 12 health b dies from the strikes while a, starting at 20, survives with 2; killing b
        // also earns the player its one soul.
        b.m_21153_(12);
        use(SPINBLADE);
        assertEquals(2, a.m_21223_());
        assertTrue(b.m_213877_());
        assertEquals(1, souls().getSouls()); // the player killed b
        // The wolf, which is not a monster, keeps all 20 health.
        assertEquals(20, wolf.m_21223_());
        var p = level.particles;
        // 125 particles in all: index 24 sits at a's x of 3, index 49 at b's x of 8, and the first
        // starts a quarter block below the eyes.
        assertEquals(125, p.size());
        assertEquals(player.m_20188_() - .25, p.get(0).y(), .01); // from the eyes
        assertEquals(3, p.get(24).x(), 1e-5);
        assertEquals(8, p.get(49).x(), 1e-5);
        // Exactly one sound id is listed, so the separate strikes do not each play their own.
        assertEquals(List.of("dungeonsartifacts:spinblade"), soundIds());
        heard("spinblade", player);
        assertEquals(200, cooldown(SPINBLADE));
    }

    @Test
    void updraftTomeThrowsHurtsAndSlowsMobs() {
        Zombie z = zombie(3, 0, 0), far = zombie(0, 0, 7);
        var w = wolf(0, 0, -4);
        use(UPDRAFT_TOME);
        for (var e : List.of(z, w)) {
            // Both mobs get an upward motion of exactly 1 and lose 4 health, the fall damage the
            // tooltip names; the zombie 7 blocks away and the user are untouched.
            assertEquals(new Vec3(0, 1, 0), e.m_20184_());
            assertEquals(16, e.m_21223_());
            // 40 ticks is the tooltip's 2 second stun.
            has(e, f_19597_, 40, 100);
            heard("updraft_tome", e);
        }
        assertEquals(20, far.m_21223_());
        assertEquals(Vec3.ZERO, player.m_20184_());
        assertEquals(300, cooldown(UPDRAFT_TOME));
    }

    @Test
    void bootsGiveSpeedTwo() {
        use(BOOTS_OF_SWIFTNESS);
        // Amplifier 1 is level 2, the "speed 2" of the tooltip, and 200 ticks its 10 seconds.
        has(player, f_19596_, 200, 1);
        assertEquals(300, cooldown(BOOTS_OF_SWIFTNESS));
    }

    @Test
    void ghostCloakGivesSpeedInvisibilityAbsorption() {
        use(GHOST_CLOAK);
        // 120, 200 and 200 ticks are the tooltip's 6, 10 and 10 seconds; the cooldown of 500 is 25
        // seconds.
        has(player, f_19596_, 120, 0);
        has(player, f_19609_, 200, 0);
        has(player, f_19617_, 200, 0);
        assertEquals(500, cooldown(GHOST_CLOAK));
    }

    @Test
    void ironHideGivesAbsorptionTwo() {
        use(IRON_HIDE_AMULET);
        has(player, f_19617_, 200, 1);
        heard("iron_hide_amulet", player);
        assertEquals(400, cooldown(IRON_HIDE_AMULET));
    }

    @Test
    void windHornPushesAndSlowsMobs() {
        player.m_6034_(1, 0, 1);
        Zombie z = zombie(4, 2, 5), far = zombie(1, 0, -7);
        var w = wolf(-1, 0, 1);
        use(WIND_HORN);
        // Each expected spot is the start plus 0.7 times its offset from the player at (1, 0, 1),
        // plus 0.5 upward: the zombie's offset (3, 2, 4) gives (6.1, 3.9, 7.8) and the wolf's (-2,
        // 0, 0) gives (-2.4, 0.5, 1). The zombie 8 blocks off and the player stay put.
        at(z, 6.1, 3.9, 7.8);
        at(w, -2.4, .5, 1);
        for (var e : List.of(z, w)) {
            has(e, f_19597_, 60, 100);
            heard("wind_horn", e);
        }
        at(far, 1, 0, -7);
        at(player, 1, 0, 1);
        assertEquals(140, cooldown(WIND_HORN));
    }

    @Test
    void tastyBoneWolfLeavesAfter400Ticks() {
        player.m_6034_(2.3, 0, 1.7);
        use(TASTY_BONE);
        // Index 0 is the player that startWorld added, so index 1 is the wolf the bone summoned.
        var w = (Wolf) level.entities().get(1);
        assertSame(player, w.m_269323_());
        // The wolf appears at the centre of the player's block: (2.3, 0, 1.7) lies in block (2, 0,
        // 1), whose centre is (2.5, 0, 1.5).
        at(w, 2.5, 0, 1.5);
        assertEquals(800, cooldown(TASTY_BONE));
        // Still alive after 400 ticks and gone on the 401st.
        tick(400);
        assertTrue(w.m_6084_());
        tick(1);
        assertTrue(w.m_213877_());
    }

    @Test
    void tastyBoneFindsItsWolfAfterAReload() {
        use(TASTY_BONE);
        var stack = player.m_21120_(InteractionHand.MAIN_HAND);
        var w = (Wolf) level.entities().get(1);
        tick(100);
        startWorld(); // the world is loaded again: entity ids are handed out anew
        var z = zombie(0, 0, 0); // takes the id the wolf had
        level.m_7967_(w);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // 100 ticks before and 301 after make 401, the same lifetime as above; since the zombie
        // holding the wolf's old id survives, the test passes only if the bone removes its own
        // wolf and not whatever holds that id.
        tick(301);
        assertTrue(w.m_213877_());
        assertTrue(z.m_6084_());
    }

    @Test
    void satchelBurnsPoisonsOrStrikesMobsWithinEight() {
        // Forty zombies on one spot give the random choice enough draws that each of the three
        // outcomes is expected to appear; the test then requires the outcomes to add up to 40.
        var zs = IntStream.range(0, 40).mapToObj(i -> zombie(3, 0, 2)).toList();
        var far = zombie(0, 0, 10);
        use(SATCHEL_OF_ELEMENTS);
        long fire = zs.stream().filter(z -> z.getRemainingFireTicks() == 100).count();
        long poison = zs.stream().filter(z -> z.m_21023_(f_19614_)).count();
        zs.forEach(z -> { if (z.m_21023_(f_19614_)) has(z, f_19614_, 200, 1); });
        var bolts = level.entities().stream().filter(LightningBolt.class::isInstance).toList();
        assertEquals(40, fire + poison + bolts.size());
        assertTrue(fire > 0 && poison > 0 && !bolts.isEmpty());
        // Bolts land at (3.5, 0.5, 2.5), half a block above the centre of the zombies' block.
        bolts.forEach(b -> at(b, 3.5, .5, 2.5));
        assertFalse(far.getRemainingFireTicks() > 0 || far.m_21023_(f_19614_) || player.getRemainingFireTicks() > 0);
        heard("satchel_of_elements", player);
        assertEquals(400, cooldown(SATCHEL_OF_ELEMENTS));
    }

    private String tips(RegistryObject<Item> item) {
        var l = new ArrayList<Component>();
        item.get().m_7373_(new ItemStack(item.get(), 1), level, l, TooltipFlag.NORMAL);
        // Each line becomes its text followed by its formatting list, joined with "|", e.g. "20
        // second cooldown[GOLD]".
        return String.join("|", l.stream().map(c -> c.m_130668_() + ((MutableComponent) c).formatting()).toList());
    }

    @Test
    void tooltipsInGoldWithBlueDetailsOnShift() {
        String[] lines = {"Gives speed for 8 seconds|Gives strength for 8 seconds|20 second cooldown",
                "Gives nearby enemies weakness for 20 seconds|20 second cooldown",
                "Ricochets off monsters, damaging them and returning to the player|10 second cooldown",
                "Throws nearby mobs into the air and stuns them|15 second cooldown",
                "Gives speed 2 for 10 seconds|15 second cooldown",
                "Gives speed for 6 seconds|Gives invisibility for 10 seconds|Gives absorption for 10 seconds|25 second cooldown",
                "Gives absorption 2 for 10 seconds|20 second cooldown", "Pushes mobs away and stuns them|7 second cooldown",
                "Summons a tamed wolf|40 second cooldown",
                "Strikes nearby mobs with a random elemental status: either struck by lightning, poisoned, or set ablaze."};
        for (int i = 0; i < lines.length; i++)
            assertEquals(lines[i].replace("|", "[GOLD]|") + "[GOLD]", tips(ALL.get(i)));
        // Screen.shiftDown is static, so finally resets it to keep later tests from seeing the
        // extra blue lines.
        Screen.shiftDown = true;
        try {
            assertTrue(tips(SPINBLADE).endsWith("|Deals 6 damage[BLUE, ITALIC]"));
            assertTrue(tips(UPDRAFT_TOME).endsWith("|Deals 4 fall damage and stuns mobs for 2 seconds"
                    + "[BLUE, ITALIC]|Targets all mobs, not players[BLUE, ITALIC]"));
        } finally {
            Screen.shiftDown = false;
        }
    }

    @Test
    void creativeGetsNoCooldown() {
        creative();
        // Every artifact in ALL, used in creative mode, must leave a cooldown of 0.
        for (var i : ALL) {
            use(i);
            assertEquals(0, cooldown(i), i.getId().toString());
        }
    }
}
