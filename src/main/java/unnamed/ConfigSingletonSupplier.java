/*
 * Returns the current value of the ConfigValues in ConfigSingleton's holder, read on each call.
 */
package unnamed;

public final class ConfigSingletonSupplier implements ValueSupplier {
    @Override
    public final Object supply() {
        return ((ConfigValues) ConfigSingleton.holder.get()).current();
    }
}
