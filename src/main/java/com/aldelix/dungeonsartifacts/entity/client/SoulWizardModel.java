/*
 * Supplies the GeckoLib model, texture and animation files for the soul wizard. After the
 * keyframed animation runs, it turns the head bone to follow the entity's look direction. The
 * three resource methods ignore the entity passed in, so every wizard shares the same assets.
 */
package com.aldelix.dungeonsartifacts.entity.client;

import com.aldelix.dungeonsartifacts.entity.custom.SoulWizardEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class SoulWizardModel extends GeoModel<SoulWizardEntity> {
    @Override
    public ResourceLocation getModelResource(SoulWizardEntity animatable) {
        return new ResourceLocation("dungeonsartifacts", "geo/soul_wizard.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SoulWizardEntity animatable) {
        return new ResourceLocation("dungeonsartifacts", "textures/entity/soul_wizard.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SoulWizardEntity animatable) {
        return new ResourceLocation("dungeonsartifacts", "animations/soul_wizard.animation.json");
    }

    @Override
    public void setCustomAnimations(SoulWizardEntity animatable, long instanceId, AnimationState<SoulWizardEntity> animationState) {
        // The bone is looked up by name on every call. If the geo file has no bone called head,
        // the head turn is skipped.
        CoreGeoBone head = this.getAnimationProcessor().getBone("head");

        if (head != null) {
            EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // 0.017453292 is pi over 180 and converts degrees to radians. Pitch is negated, so a
            // head pitch of 30 degrees becomes a rotation of about -0.52.
            head.setRotX(-entityData.headPitch() * 0.017453292F);
            head.setRotY(entityData.netHeadYaw() * 0.017453292F);
        }

    }
}
