// Stand-in for GeckoLib's GeoModel (host not available here): reads bone names and clips from the mod's asset files.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoModel;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> implements CoreGeoModel<T> {
    private static final Map<ResourceLocation, Map<String, GeoBone>> BONES = new ConcurrentHashMap<>();
    private static final Map<ResourceLocation, Map<String, Animation>> ANIMATIONS = new ConcurrentHashMap<>();
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }

    public AnimationProcessor<T> getAnimationProcessor() {
        return processor;
    }

    @Override
    public Animation getAnimation(T animatable, String name) {
        return ANIMATIONS.computeIfAbsent(getAnimationResource(animatable), GeoModel::readAnimations).get(name);
    }

    /** One render's animation: bones of the animatable's geo file, each controller's handler, then the custom step. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        // Clip keyframes are never applied to these bones in this stub; GeckoLib's processor moves
        // bones by the controllers' clips before the custom step runs.
        processor.setBones(BONES.computeIfAbsent(getModelResource(animatable), GeoModel::readBones));
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        for (AnimationController<T> controller : manager.getAnimationControllers().values())
            controller.process(this, animationState);
        setCustomAnimations(animatable, instanceId, animationState);
    }

    private static Map<String, GeoBone> readBones(ResourceLocation location) {
        Map<String, GeoBone> bones = new LinkedHashMap<>();
        for (JsonElement geometry : read(location).getAsJsonArray("minecraft:geometry"))
            for (JsonElement bone : geometry.getAsJsonObject().getAsJsonArray("bones")) {
                String name = bone.getAsJsonObject().get("name").getAsString();
                bones.put(name, new GeoBone(name));
            }
        return bones;
    }

    private static Map<String, Animation> readAnimations(ResourceLocation location) {
        Map<String, Animation> clips = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : read(location).getAsJsonObject("animations").entrySet()) {
            JsonObject clip = e.getValue().getAsJsonObject();
            // Only a loop value of true gives LOOP in this stub; GeckoLib also reads
            // "hold_on_last_frame" as HOLD_ON_LAST_FRAME.
            boolean loop = clip.has("loop") && "true".equals(clip.get("loop").getAsString());
            Animation.LoopType type = loop ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE;
            // A clip without animation_length gets length 0 in this stub, so a non-looping one
            // counts as finished at once; GeckoLib works the length out from the clip's keyframes.
            double seconds = clip.has("animation_length") ? clip.get("animation_length").getAsDouble() : 0;
            clips.put(e.getKey(), new Animation(e.getKey(), seconds * 20, type));
        }
        return clips;
    }

    private static JsonObject read(ResourceLocation location) {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing resource " + path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable resource " + path, e);
        }
    }
}
