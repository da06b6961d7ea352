/*
 * FetcherFactoryProvider whose create returns a new FetcherFactoryImpl.Impl on each call.
 */
package unnamed;

public final class ProviderFactory5 implements FetcherFactoryProvider {

    @Override // unnamed.FetcherFactoryProvider
    public final ChoiceItem.FetcherFactory create() {
        return new FetcherFactoryImpl.Impl();
    }

}
