/*
 * On each get, reads the holder from ConfigRegistry.supplier and returns its config.
 */
package unnamed;

public final class ConfigSupplier implements ValueProvider3 {
    @Override
    public final Object get() {
        return ((ConfigHolder) ConfigRegistry.supplier.get()).getConfig();
    }
}
