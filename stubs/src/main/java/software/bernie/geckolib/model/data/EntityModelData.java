// Stand-in for GeckoLib's EntityModelData (host not available here): an entity's pose data for one render.
package software.bernie.geckolib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
