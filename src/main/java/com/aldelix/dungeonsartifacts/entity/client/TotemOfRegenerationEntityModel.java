/*
 * Maps every totem of regeneration entity to the same geo model, texture and animation file under
 * the dungeonsartifacts namespace, which TotemOfRegenerationEntityRenderer hands to GeckoLib. No
 * bones are changed per frame, so the animation file alone drives the pose.
 */
package com.aldelix.dungeonsartifacts.entity.client;

import com.aldelix.dungeonsartifacts.entity.custom.TotemOfRegenerationEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TotemOfRegenerationEntityModel extends GeoModel<TotemOfRegenerationEntity> {
    @Override
    public ResourceLocation getModelResource(TotemOfRegenerationEntity animatable) {
        return new ResourceLocation("dungeonsartifacts", "geo/totem_of_regeneration.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TotemOfRegenerationEntity animatable) {
        return new ResourceLocation("dungeonsartifacts", "textures/entity/totem_of_regeneration.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TotemOfRegenerationEntity animatable) {
        return new ResourceLocation("dungeonsartifacts", "animations/totem_of_regeneration.animation.json");
    }


}
