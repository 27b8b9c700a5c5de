/*
 * Tests the two soul-spending items. Each first fails with too few souls and changes nothing, then
 * succeeds, deducts its cost, pushes the new count to ClientSoulData and starts its cooldown.
 */
package com.aldelix.dungeonsartifacts;

import static org.junit.jupiter.api.Assertions.*;

import com.aldelix.dungeonsartifacts.client.ClientSoulData;
import com.aldelix.dungeonsartifacts.items.ModItems;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.Test;

class SoulHealerAndCorruptedBeaconTest extends ModTestBase {
    @Test
    void soulHealerHealsSixForOneSoul() {
        player.m_21153_(10);
        use(ModItems.SOUL_HEALER);
        // With no souls the use is skipped entirely: health stays 10 and no cooldown is set.
        assertEquals(10, player.m_21223_());
        assertEquals(0, cooldown(ModItems.SOUL_HEALER));

        giveSouls(2);
        use(ModItems.SOUL_HEALER);
        assertEquals(16, player.m_21223_());
        assertEquals(1, souls().getSouls());
        assertEquals(1, ClientSoulData.getPlayerSouls());
        assertEquals(100, cooldown(ModItems.SOUL_HEALER));
        assertFalse(level.particles.isEmpty());

        tick(100);
        use(ModItems.SOUL_HEALER);
        // After the 100-tick cooldown a second heal from 16 stops at the maximum of 20.
        assertEquals(20, player.m_21223_());
    }

    @Test
    void corruptedBeaconHurtsMobsAlongTheLookForThreeSouls() {
        Zombie ahead = zombie(0, 0, 5), aside = zombie(3, 0, 5);
        giveSouls(2);
        use(ModItems.CORRUPTED_BEACON);
        assertEquals(20, ahead.m_21223_());
        assertEquals(2, souls().getSouls());

        giveSouls(1);
        use(ModItems.CORRUPTED_BEACON);
        // 12 damage takes the zombie in the line of sight from 20 to 8, while the one 3 blocks
        // aside and the player stay unhurt.
        assertEquals(8, ahead.m_21223_());
        assertEquals(20, aside.m_21223_());
        assertEquals(20, player.m_21223_());
        assertEquals(0, souls().getSouls());
        assertEquals(0, ClientSoulData.getPlayerSouls());
        assertEquals(300, cooldown(ModItems.CORRUPTED_BEACON));
        assertEquals(30, level.particles.size());
        var last = level.particles.get(29);
        // The last of the 30 particles sits at eye height 1.62 and 10 blocks ahead, the end of the
        // beam.
        assertEquals(1.62, last.y(), 1e-6);
        assertEquals(10, last.z(), 1e-4);
    }
}
