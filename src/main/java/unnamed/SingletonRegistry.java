/*
 * Publishes in registry the RegistryCore held by RegistryHolder.registry, creating and storing a
 * new one only when the holder is still empty at class initialization.
 */
package unnamed;

public final class SingletonRegistry {
    public static final RegistryCore registry;

    // Creates the shared core once and publishes it through the holder.
    static {
        Class<RegistryHolder> holderClass = RegistryHolder.class;
        RegistryCore core;
        synchronized (holderClass) {
            if (RegistryHolder.registry == null) {
                RegistryCore created = new RegistryCore();
                synchronized (holderClass) {
                    if (RegistryHolder.registry != null) {
                        throw new IllegalStateException("init() already called");
                    }
                    RegistryHolder.registry = created;
                }
            }
            // Read under the holder lock, so a core that earlier code already stored is reused
            // rather than replaced.
            core = RegistryHolder.registry;
        }
        registry = core;
    }
}
