// Stand-in for Forge's LazyOptional: resolves its supplier once and keeps the value.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
	private final NonNullSupplier<T> supplier;
	private T value;

	private LazyOptional(NonNullSupplier<T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) {
		return new LazyOptional<>(supplier);
	}

	public static <T> LazyOptional<T> empty() {
		return new LazyOptional<>(null);
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	/**
	 * There is no invalidation here, unlike Forge, where a provider can invalidate the optional so
	 * it reads as absent.
	 */
	public boolean isPresent() {
		if (value == null && supplier != null)
			value = supplier.get();
		return value != null;
	}

	public void ifPresent(NonNullConsumer<? super T> consumer) {
		if (isPresent())
			consumer.accept(value);
	}

	public T orElseGet(NonNullSupplier<? extends T> other) {
		return isPresent() ? value : other.get();
	}
}
