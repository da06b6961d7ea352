/*
 * Singleton that exposes FeatureFlags taken from a lazy provider holder built with a new
 * ProviderFactory.
 */
package unnamed;

public final class LazyProviderHolder implements Provider3 {
    public static final LazyProviderHolder INSTANCE;
    public final LazyProvider.Holder provider;

    static {
        LazyProviderHolder lpvHolder = new LazyProviderHolder();
        INSTANCE = lpvHolder;
    }

    public LazyProviderHolder() {
        ProviderFactory providerFactory = new ProviderFactory();
        provider = new LazyProvider.Holder(providerFactory);
    }

    /**
     * Forces a get on the singleton and returns true; any exception from that get propagates
     * instead.
     */
    public static boolean isAvailable() {
        INSTANCE.get();
        return true;
    }

    @Override
    public final Object get() {
        // Casts the holder's value, so a value of another type throws ClassCastException here.
        return (FeatureFlags) provider.value;
    }
}
