/*
 * Singleton offering four small helpers: a class-equality check, a thrower of
 * IllegalArgumentException, a cast to byte array, and a lookup of the current thread-local value.
 */
package unnamed;

public final class ProtoHelper implements ValueProvider3, ValueSupplier {
    public static final ProtoHelper INSTANCE = new ProtoHelper();

    public static final boolean areEqual(Object thisEntity, Object otherEntity) {
        // Compares runtime classes only, and a null argument throws NullPointerException.
        return thisEntity.getClass() == otherEntity.getClass();
    }

    public static final void fail(String model) {
        throw new IllegalArgumentException(model);
    }

    @Override
    public Object apply(Object nameBytes) {
        // Only casts, so any non-byte-array input throws ClassCastException.
        return (byte[]) nameBytes;
    }

    @Override
    public Object getCurrentValue() {
        return ((ThreadLocalHolder) ThreadLocalRegistry.current.get()).getValue();
    }
}
