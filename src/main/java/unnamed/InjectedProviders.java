package unnamed;

import javax.inject.Provider;

/**
 * Turns a plain javax.inject.Provider into the InjectedProvider the generated factories hold; one
 * that already is an InjectedProvider is returned as it is.
 */
public final class InjectedProviders {

    private InjectedProviders() {
    }

    @SuppressWarnings("unchecked")
    public static <T> InjectedProvider<T> asInjectedProvider(final Provider<T> provider) {
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        if (provider instanceof InjectedProvider) {
            return (InjectedProvider<T>) provider;
        }
        return provider::get;
    }
}
