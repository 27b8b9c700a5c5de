/*
 * Checks the soul economy end to end: kills earning souls up to a cap, the count copied to
 * ClientSoulData, souls kept across respawn, the HUD bar and its config offsets, and the three
 * artifacts that spend souls. souls() reads the server count for whichever ServerPlayer the
 * inherited player field holds, and ClientSoulData holds the client copy, so paired assertions
 * show the two agree. The config values and the Options flag are static shared state, so the tests
 * that change them set them back.
 */
package com.aldelix.dungeonsartifacts;

import static org.junit.jupiter.api.Assertions.*;

import com.aldelix.dungeonsartifacts.client.ClientSoulData;
import com.aldelix.dungeonsartifacts.config.DungeonsArtifactsClientConfig;
import com.aldelix.dungeonsartifacts.entity.custom.SoulWizardEntity;
import com.aldelix.dungeonsartifacts.items.ModItems;
import com.aldelix.dungeonsartifacts.souls.PlayerSoulsProvider;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SoulsTest extends ModTestBase {
    /**
     * 100 damage from a source tied to player kills a zombie and credits the kill to player.
     */
    private void kill(Zombie zombie) {
        zombie.m_6469_(zombie.m_269291_().m_269075_(player), 100);
    }

    @Test
    void killingAMobEarnsASoulUpToTenAndSyncsTheClient() {
        kill(zombie(1, 0, 0));
        assertEquals(1, souls().getSouls());
        assertEquals(1, ClientSoulData.getPlayerSouls());

        // Adding 20 to 1 would give 21, but after the next kill the count reads 10, so it is
        // capped at ten.
        giveSouls(20);
        kill(zombie(2, 0, 0));
        assertEquals(10, souls().getSouls());
        assertEquals(10, ClientSoulData.getPlayerSouls());

        ServerPlayer other = new ServerPlayer(level, "Other");
        level.m_7967_(other);
        Zombie killedByOther = zombie(4, 0, 0);
        killedByOther.m_6469_(killedByOther.m_269291_().m_269075_(other), 100);
        // A kill credited to another player leaves this client's copy unchanged at 10.
        assertEquals(10, ClientSoulData.getPlayerSouls());

        Zombie hurtByMagic = zombie(3, 0, 0);
        hurtByMagic.m_6469_(hurtByMagic.m_269291_().m_269425_(), 100);
        // Subtracting 20 from a count of at most 10 ends at 0, so the count does not go below
        // zero.
        souls().subSouls(20);
        assertEquals(0, souls().getSouls());
    }

    @Test
    void joiningPlayerHasTheirCountSentToTheirOwnClientOnly() {
        ServerPlayer other = new ServerPlayer(level, "Other");
        other.getCapability(PlayerSoulsProvider.PLAYER_SOULS).ifPresent(s -> s.addSouls(3));
        // A joining player named Other with 3 souls leaves the client copy at 0. One named Player,
        // the same name as the test's own player, sets it to 3.
        level.m_7967_(other);
        assertEquals(0, ClientSoulData.getPlayerSouls());
        ServerPlayer self = new ServerPlayer(level, "Player");
        self.getCapability(PlayerSoulsProvider.PLAYER_SOULS).ifPresent(s -> s.addSouls(3));
        level.m_7967_(self);
        assertEquals(3, ClientSoulData.getPlayerSouls());
    }

    @Test
    void respawnedPlayerKeepsTheCountOnlyAfterDeath() {
        giveSouls(4);
        ServerPlayer original = player;
        original.m_146870_();
        ServerPlayer respawned = new ServerPlayer(level, "Player");
        // With the true flag, the 4 souls carry over to the respawned player. The false clone
        // below gets none.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, original, true));
        ServerPlayer returned = new ServerPlayer(level, "Player");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(returned, original, false));
        // This is checked after both clones. The original's capability is gone once m_146870_ has
        // run, yet the death clone still got the count.
        assertFalse(original.getCapability(PlayerSoulsProvider.PLAYER_SOULS).isPresent());
        // Swapping the player field makes souls() read that player's capability.
        player = respawned;
        assertEquals(4, souls().getSouls());
        player = returned;
        assertEquals(0, souls().getSouls());
    }

    private GuiGraphics drawHud() {
        GuiGraphics graphics = new GuiGraphics();
        // Renders the overlay registered as dungeonsartifacts:souls on an 854 × 480 screen with
        // partial tick 0. The stub GuiGraphics records each blit instead of drawing it.
        RegisterGuiOverlaysEvent.OVERLAYS.get(new ResourceLocation("dungeonsartifacts", "souls"))
                .render(new ForgeGui(Minecraft.getInstance()), graphics, 0, 854, 480);
        return graphics;
    }

    @Test
    void hudDrawsTheBarAtTheConfigOffsetsOnlyForASurvivalPlayerWithTheGuiShown() {
        giveSouls(3);
        // 3 souls given plus 1 from the kill makes 4.
        kill(zombie(1, 0, 0));
        var blits = drawHud().blits;
        assertEquals(3, blits.size());
        assertEquals("dungeonsartifacts:textures/souls/soul_bar_background2.png", blits.get(0).texture().toString());
        // With the default offsets, x = 854 / 2 + (−94) = 333 and y = 480 − 54 + 4 = 430. The
        // second blit, 40 wide, is drawn with 4 souls held, and the icon sits at 333 + 44 = 377
        // and 430 − 7 = 423.
        assertEquals(333, blits.get(0).x());
        assertEquals(430, blits.get(0).y());
        assertEquals(40, blits.get(1).width());
        assertEquals(430, blits.get(1).y());
        assertEquals("dungeonsartifacts:textures/souls/soul_icon.png", blits.get(2).texture().toString());
        assertEquals(377, blits.get(2).x());
        assertEquals(423, blits.get(2).y());

        // With Options.f_92062_ set, nothing is drawn. The flag is static client state, so it is
        // reset before the next check.
        Minecraft.getInstance().f_91066_.f_92062_ = true;
        assertTrue(drawHud().blits.isEmpty());
        Minecraft.getInstance().f_91066_.f_92062_ = false;
        // Creative mode hides the bar as well.
        creative();
        assertTrue(drawHud().blits.isEmpty());
    }

    @Test
    void configFileMovesTheBarAndDefaultsHoldWithoutIt(@TempDir Path gameDir) throws Exception {
        // A game directory with no config file gives the default offsets −94 and 54.
        StandInLoader.loadConfigs(gameDir);
        assertEquals(-94, DungeonsArtifactsClientConfig.SOUL_HUD_X.get());
        assertEquals(54, DungeonsArtifactsClientConfig.SOUL_HUD_Y.get());

        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/dungeonsartifacts-client.toml"),
                "[\"Configs for Dungeons Artifacts\"]\n\"Soul HUD X\" = 10\n\"Soul HUD Y\" = 100\n");
        StandInLoader.loadConfigs(gameDir);
        try {
            // With X = 10 and Y = 100: 427 + 10 = 437 and 480 − 100 + 4 = 384.
            assertEquals(437, drawHud().blits.get(0).x());
            assertEquals(384, drawHud().blits.get(0).y());
        } finally {
            // Config values are static, so reloading from GAME_DIR in finally keeps later tests on
            // the normal offsets even when an assertion fails.
            StandInLoader.loadConfigs(GAME_DIR);
        }
    }

    @Test
    void harvesterSpendsTwoSoulsToHurtMobsWithinSixBlocks() {
        // near is 5 blocks away, within six, and drops from 20 to 10. far is 8 blocks away and
        // keeps 20.
        Zombie near = zombie(5, 0, 0), far = zombie(8, 0, 0);
        giveSouls(3);
        use(ModItems.HARVESTER);
        assertEquals(10, near.m_21223_());
        assertEquals(20, far.m_21223_());
        assertEquals(20, player.m_21223_());
        // 3 − 2 = 1 soul is left, and the client copy follows.
        assertEquals(1, souls().getSouls());
        assertEquals(1, ClientSoulData.getPlayerSouls());
        assertEquals(300, cooldown(ModItems.HARVESTER));

        tick(300);
        // With 1 soul, below the price of 2, the use hurts nothing and spends nothing, yet
        // cooldown reads 300 afterwards.
        use(ModItems.HARVESTER);
        assertEquals(10, near.m_21223_());
        assertEquals(1, souls().getSouls());
        assertEquals(300, cooldown(ModItems.HARVESTER));

        creative();
        tick(300);
        // In creative the use still hurts near (10 → 0) but costs no souls and sets no cooldown.
        use(ModItems.HARVESTER);
        assertEquals(0, near.m_21223_());
        assertEquals(1, souls().getSouls());
        assertEquals(0, cooldown(ModItems.HARVESTER));
    }

    @Test
    void lightningRodShowsParticlesWhileHeldAndSpendsASoulOnRelease() {
        Zombie target = zombie(0, 0, 8);
        giveSouls(1);
        use(ModItems.LIGHTNING_ROD);
        assertEquals(UseAnim.BOW, ModItems.LIGHTNING_ROD.get().m_6164_(player.m_21120_(InteractionHand.MAIN_HAND)));
        tick(3);
        // Three ticks of holding give 6 particles, all past z = 2 on the side toward the target at
        // z = 8.
        assertEquals(6, level.particles.size());
        assertTrue(level.particles.stream().allMatch(p -> p.z() > 2));

        // Releasing spends the one soul and strikes at the target's block centre, (0.5, 0.5, 8.5).
        player.m_5810_();
        assertEquals(0, souls().getSouls());
        assertEquals(new Vec3(0.5, 0.5, 8.5), level.m_6443_(LightningBolt.class, target.getBoundingBox().m_82400_(1), e -> true).get(0).m_20182_());

        target.m_146870_();
        giveSouls(1);
        tick(200);
        tick(200);
        // With no target, the bolt lands at (0.5, 1.5, 20.5). The first bolt is still in the
        // level, so there are two in all.
        use(ModItems.LIGHTNING_ROD);
        player.m_5810_();
        assertEquals(2, level.entities().stream().filter(e -> e instanceof LightningBolt).count());
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof LightningBolt && e.m_20182_().equals(new Vec3(0.5, 1.5, 20.5))));

        tick(200);
        // With 0 souls, a further release adds no bolt.
        use(ModItems.LIGHTNING_ROD);
        player.m_5810_();
        assertEquals(2, level.entities().stream().filter(e -> e instanceof LightningBolt).count());
    }

    @Test
    void soulLanternSummonsAnOwnedWizardForFourSouls() {
        // Three souls, one short of four, summon nothing and start no cooldown.
        giveSouls(3);
        use(ModItems.SOUL_LANTERN);
        assertTrue(level.entities().stream().noneMatch(e -> e instanceof SoulWizardEntity));
        assertEquals(0, cooldown(ModItems.SOUL_LANTERN));

        giveSouls(1);
        player.m_6034_(2.3, 0, 1.2);
        use(ModItems.SOUL_LANTERN);
        SoulWizardEntity wizard = (SoulWizardEntity) level.entities().stream().filter(e -> e instanceof SoulWizardEntity).findFirst().orElseThrow();
        assertSame(player, wizard.m_269323_());
        // The player at (2.3, 1.2) gives the block centre (2.5, 1.5). All 4 souls are spent.
        assertEquals(new Vec3(2.5, 0, 1.5), wizard.m_20182_());
        assertEquals(0, souls().getSouls());
        assertEquals("dungeonsartifacts:soul_wizard_summon", soundIds().get(soundIds().size() - 1));
        assertEquals(800, cooldown(ModItems.SOUL_LANTERN));
    }
}
