// Stand-in for Forge's NonNullConsumer (host not available here).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
