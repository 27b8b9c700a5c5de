// Stand-in for Minecraft's ShaderInstance (host not available here): a type only, nothing is rendered.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
