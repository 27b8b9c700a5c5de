// Stand-in for Forge's LazyOptional (host not available here): a value made once, on first use, by its supplier.
package net.minecraftforge.common.util;

import java.util.Objects;
import java.util.Optional;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final NonNullSupplier<T> supplier;
    private T resolved;

    private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

    public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    /**
     * Checks only that a supplier exists; Forge's LazyOptional also turns false once invalidate()
     * is called, which this stub lacks.
     */
    public boolean isPresent() { return supplier != null; }

    public Optional<T> resolve() {
        if (supplier != null && resolved == null) resolved = Objects.requireNonNull(supplier.get(), "LazyOptional supplier gave null");
        return Optional.ofNullable(resolved);
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) { resolve().ifPresent(consumer::accept); }

    public T orElse(T other) { return resolve().orElse(other); }
}
