/*
 * Provider that returns the instance held by its ProvidesModule, failing through
 * NullChecks.checkNotNull with a message when that instance is null.
 */
package unnamed;

public final class NonNullProviderFactory implements InjectedProvider {
    public final ProvidesModule provider;

    public NonNullProviderFactory(ProvidesModule provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ProvidedInstance o = this.provider.instance;
        NullChecks.checkNotNull(o, "Cannot return null from a non-@Nullable @Provides method");
        return o;
    }
}
