// Stand-in for Forge's NonNullSupplier (host not available here).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
