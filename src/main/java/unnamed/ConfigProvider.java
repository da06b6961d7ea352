/*
 * Returns the value of the current ConfigValues from ConfigFlags' shared supplier.
 */
package unnamed;

public final class ConfigProvider implements ConfigSupplier {
    @Override
    public final Object getConfig() {
        return ((ConfigValues) ConfigFlags.supplier.get()).getValue();
    }
}
