/*
 * Attaches a lazily made PlayerSouls as a capability and saves it with its owner's NBT. One
 * instance serves getCapability, serializeNBT and deserializeNBT, so a count loaded from disk is
 * the same one the items later read and change.
 */
package com.aldelix.dungeonsartifacts.souls;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerSoulsProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    /**
     * Filled in by the capability manager from the token's type parameter.
     */
    public static Capability<PlayerSouls> PLAYER_SOULS = CapabilityManager.get(new CapabilityToken<PlayerSouls>() { });

    private PlayerSouls souls = null;
    private final LazyOptional<PlayerSouls> optional = LazyOptional.of(this::createPlayerSouls);

    /**
     * Creates the instance on first need and returns that same one afterwards, so the optional and
     * the NBT methods never see two different counts.
     */
    private PlayerSouls createPlayerSouls() {
        if (this.souls == null) {
            this.souls = new PlayerSouls();
        }
        return this.souls;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side is ignored; only PLAYER_SOULS is answered, and every other capability gets an
        // empty optional.
        if (cap == PLAYER_SOULS) {
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        // Saving forces creation, so a provider that was never read still writes a count of 0.
        createPlayerSouls().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        createPlayerSouls().loadNBTData(nbt);
    }
}
