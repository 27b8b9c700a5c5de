// Stand-in for Minecraft's MultiBufferSource (host not available here): a type only, nothing is rendered.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
