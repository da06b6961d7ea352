/*
 * Each get() asks ConfigSuppliers.supplier again and returns the value() of the instance it
 * supplies.
 */
package unnamed;

public final class ConfigValueProvider implements ValueProvider3 {
    @Override
    public final Object get() {
        Object instance = ConfigSuppliers.supplier.get();
        return ((ConfigValues) instance).value();
    }
}
