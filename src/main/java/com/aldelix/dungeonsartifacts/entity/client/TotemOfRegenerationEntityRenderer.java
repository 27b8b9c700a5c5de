/*
 * Draws the totem entity with GeckoLib through TotemOfRegenerationEntityModel. Its texture method
 * returns the same path the model gives, and it wraps the inherited render call in its own pose
 * stack calls.
 */
package com.aldelix.dungeonsartifacts.entity.client;

import com.aldelix.dungeonsartifacts.entity.custom.TotemOfRegenerationEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TotemOfRegenerationEntityRenderer extends GeoEntityRenderer<TotemOfRegenerationEntity> {
    public TotemOfRegenerationEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TotemOfRegenerationEntityModel());
    }

    @Override
    public ResourceLocation m_5478_(TotemOfRegenerationEntity animatable) {
        return new ResourceLocation("dungeonsartifacts", "textures/entity/totem_of_regeneration.png");
    }

    @Override
    public void m_7392_(TotemOfRegenerationEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // m_85836_ and m_85849_ are paired around the super call, so whatever m_85841_ applies
        // with its three 1f arguments stays within this entity's draw and does not leak to later
        // entities.
        poseStack.m_85836_();
        poseStack.m_85841_(1f, 1f, 1f);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }
}
