// Stand-in for GeckoLib's AnimationProcessor (host not available here): the bones of the model in use, by name.
package software.bernie.geckolib.core.animation;

import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
    private Map<String, ? extends CoreGeoBone> bones = Map.of();

    /** Makes these the bones of the model in use (stand-in only). */
    public void setBones(Map<String, ? extends CoreGeoBone> bones) {
        this.bones = bones;
    }

    public CoreGeoBone getBone(String boneName) {
        return bones.get(boneName);
    }
}
