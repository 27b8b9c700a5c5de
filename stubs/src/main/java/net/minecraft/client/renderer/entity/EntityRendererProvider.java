// Stand-in for Minecraft's EntityRendererProvider (host not available here): makes a renderer from a Context.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** Holds nothing here: the stand-in has no models, fonts or item renderers. */
    class Context {
        public Context() {
        }
    }
}
