/*
 * Holds one player's soul count, clamps it on add and subtract, and reads and writes it under the
 * "souls" key of a compound tag.
 */
package com.aldelix.dungeonsartifacts.souls;

import net.minecraft.nbt.CompoundTag;

public class PlayerSouls {
    // The HUD bar fills 10 units a soul of its 100 units, so the count stays within 0..10
    private static final int MIN_SOULS = 0;
    private static final int MAX_SOULS = 10;

    private int souls;

    public int getSouls() {
        return souls;
    }

    public void addSouls(int add) {
        // Clamps at the top: 9 plus 3 gives 10.
        this.souls = Math.min(souls + add, MAX_SOULS);
    }

    public void subSouls(int sub) {
        // Clamps at the bottom: 2 minus 3 gives 0.
        this.souls = Math.max(souls - sub, MIN_SOULS);
    }

    public void copyFrom(PlayerSouls source) {
        this.souls = source.souls;
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128405_("souls", souls);
    }

    public void loadNBTData(CompoundTag nbt) {
        souls = nbt.m_128451_("souls");
    }
}
