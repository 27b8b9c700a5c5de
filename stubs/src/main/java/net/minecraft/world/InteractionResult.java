// Stand-in for Minecraft's InteractionResult (the host is not available here): how a use ended.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
