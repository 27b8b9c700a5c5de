// Stand-in for GeckoLib's CoreGeoModel (host not available here): finds a clip of the animatable's animation file.
package software.bernie.geckolib.core.animatable.model;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.Animation;

public interface CoreGeoModel<E extends GeoAnimatable> {
    /** The named clip, or null when the animation file has none. */
    Animation getAnimation(E animatable, String name);
}
