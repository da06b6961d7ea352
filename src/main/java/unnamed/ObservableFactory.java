package unnamed;

public final class ObservableFactory implements InjectedProvider {

   public final InjectedProvider<CookieCache> provider;


   public ObservableFactory(InjectedProvider<CookieCache> provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      // Every get builds a new builder from the cache the provider returns.
      CookieCache cookies = this.provider.get();
      return new AuthCookieRequestBuilder(cookies);
   }
}
