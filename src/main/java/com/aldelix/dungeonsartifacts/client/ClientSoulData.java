/*
 * Holds one static soul count that set overwrites and SoulHudOverlay reads on every draw to size
 * its progress bar.
 */
package com.aldelix.dungeonsartifacts.client;

public class ClientSoulData {
    private static int playerSouls;

    public static void set(int souls) {
        playerSouls = souls;
    }

    public static int getPlayerSouls() {
        return playerSouls;
    }
}
