/*
 * Empty Forge event subscriber for the dungeonsartifacts mod, with no handlers.
 */
package com.aldelix.dungeonsartifacts.event;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dungeonsartifacts")
public class ModEvents {
}
