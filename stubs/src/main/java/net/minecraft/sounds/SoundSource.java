// Stand-in for Minecraft's SoundSource (the host is not available here): the sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, HOSTILE, NEUTRAL, PLAYERS, AMBIENT
}
