// Stand-in for GeckoLib's GeoEntityRenderer (host not available here): animates the entity and records each draw.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    /** One draw: the entity, its texture and how many poses were pushed at that moment (stand-in only). */
    public record Draw(Entity entity, ResourceLocation texture, int poseDepth) {
    }

    protected final GeoModel<T> model;
    /** Every draw by this renderer, in order (stand-in only). */
    public final List<Draw> draws = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public ResourceLocation m_5478_(T animatable) {
        return model.getTextureResource(animatable);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        AnimatableManager<T> manager = entity.getAnimatableInstanceCache().getManagerForId(entity.m_19879_());
        Vec3 pos = entity.m_20182_();
        // Moving means the position changed since this manager's last render, so the first render
        // never counts as moving; GeckoLib judges it from the entity's velocity and limb swing.
        boolean moving = manager.lastPosition instanceof Vec3 last
                && (last.f_82479_ != pos.f_82479_ || last.f_82480_ != pos.f_82480_ || last.f_82481_ != pos.f_82481_);
        manager.lastPosition = pos;
        AnimationState<T> state = new AnimationState<>(entity, 0, 0, partialTick, moving);
        float netHeadYaw = entity instanceof LivingEntity living ? ((living.f_20885_ - living.f_20883_) % 360 + 540) % 360 - 180 : 0;
        // isSitting and isChild are always false in this stub; GeckoLib sets them from riding
        // state and isBaby.
        state.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(false, false, netHeadYaw, entity.m_146909_()));
        model.handleAnimations(entity, entity.m_19879_(), state);
        draws.add(new Draw(entity, m_5478_(entity), poseStack.depth()));
    }
}
