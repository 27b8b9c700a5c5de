// Stand-in for Minecraft's Attribute (the host is not available here): an attribute with its default.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String name;

    public Attribute(String name, double defaultValue) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
