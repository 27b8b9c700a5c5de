/*
 * Builds the client-side Forge config spec that holds the two integer HUD offsets SoulHudOverlay
 * reads every frame. Both values are defined once, inside the static initializer.
 */
package com.aldelix.dungeonsartifacts.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class DungeonsArtifactsClientConfig {
    public static final ForgeConfigSpec.Builder BUILDER;
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Integer> SOUL_HUD_X;
    public static final ForgeConfigSpec.ConfigValue<Integer> SOUL_HUD_Y;

    static {
        BUILDER = new ForgeConfigSpec.Builder();

        BUILDER.push("Configs for Dungeons Artifacts");

        SOUL_HUD_X = BUILDER.comment("default: -94")
                .define("Soul HUD X", -94);

        SOUL_HUD_Y = BUILDER.comment("default: 54")
                .define("Soul HUD Y", 54);

        BUILDER.pop();

        // The spec is built only after pop closes the section, so both values belong to it.
        SPEC = BUILDER.build();
    }



}
