/*
 * Supplies the config value of the ConfigImpl held by ConfigHolder.instance.
 */
package unnamed;

public final class SupplierAdapter implements ValueProvider3 {
    @Override
    public final Object provide() {
        return ((ConfigImpl) ConfigHolder.instance.get()).configValue();
    }
}
