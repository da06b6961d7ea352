/*
 * Each call casts ThreadLocalRegistry.INSTANCE's value to ThreadLocalHolder and returns its
 * readValue().
 */
package unnamed;

public final class SettingsContextSupplier implements ValueProvider3 {
    @Override
    public final Object getValue() {
        return ((ThreadLocalHolder) ThreadLocalRegistry.INSTANCE.get()).readValue();
    }
}
