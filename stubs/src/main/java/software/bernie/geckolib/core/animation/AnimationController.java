// Stand-in for GeckoLib's AnimationController (host not available here): the clip a handler chose and when it started.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoModel;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private CoreGeoModel<T> model;
    private RawAnimation currentRawAnimation;
    private double startTick, lengthTicks;
    private boolean looping, needsReset;

    /**
     * transitionTickTime is ignored in this stub, so a new clip replaces the old one at once;
     * GeckoLib blends between clips over that many ticks.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public String getName() { return name; }
    public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }

    /** Runs the handler for one render; clips are looked up in the model's animation file (stand-in only). */
    public PlayState process(CoreGeoModel<T> model, AnimationState<T> state) {
        this.model = model;
        PlayState result = stateHandler.handle(state.withController(this));
        if (result == PlayState.STOP) currentRawAnimation = null;
        return result;
    }

    public void setAnimation(RawAnimation animation) {
        if (animation == null || animation.getAnimationStages().isEmpty()) {
            currentRawAnimation = null;
            return;
        }
        if (animation.equals(currentRawAnimation) && !needsReset) return;
        if (model == null) throw new IllegalStateException("Set clips while rendering: no model yet");
        double length = 0;
        Animation.LoopType loop = Animation.LoopType.DEFAULT;
        for (RawAnimation.Stage stage : animation.getAnimationStages()) {
            Animation clip = model.getAnimation(animatable, stage.animationName());
            if (clip == null) throw new IllegalStateException("Unable to find animation: " + stage.animationName() + " for " + animatable);
            length += clip.length();
            loop = stage.loopType() == Animation.LoopType.DEFAULT ? clip.loopType() : stage.loopType();
        }
        currentRawAnimation = animation;
        startTick = animatable.getTick(animatable);
        lengthTicks = length;
        looping = loop == Animation.LoopType.LOOP;
        needsReset = false;
    }

    public boolean hasAnimationFinished() {
        // Judged in this stub by ticks since setAnimation against the summed stage lengths, so a
        // LOOP last stage never finishes; GeckoLib instead reports whether the controller has
        // reached its stopped state.
        return currentRawAnimation != null && !looping && animatable.getTick(animatable) - startTick >= lengthTicks;
    }

    public void forceAnimationReset() {
        needsReset = true;
    }
}
