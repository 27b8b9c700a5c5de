/*
 * Draws the soul wizard entity with GeckoLib's geo renderer, handing the base class a new
 * SoulWizardModel for each renderer built.
 */
package com.aldelix.dungeonsartifacts.entity.client;

import com.aldelix.dungeonsartifacts.entity.custom.SoulWizardEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SoulWizardRenderer extends GeoEntityRenderer<SoulWizardEntity> {
    public SoulWizardRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SoulWizardModel());
    }
}
