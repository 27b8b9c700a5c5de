// Stand-in for Minecraft's Options (host not available here): keeps hideGui (F1).
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
}
