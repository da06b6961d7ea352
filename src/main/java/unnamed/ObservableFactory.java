/*
 * Provider that builds a new AuthCookieRequestBuilder on each get, using the cookie store its
 * injected provider returns at that moment.
 */
package unnamed;

public final class ObservableFactory implements InjectedProvider {

   public final InjectedProvider<CookieStore> provider;


   public ObservableFactory(InjectedProvider<CookieStore> provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      CookieStore cookies = this.provider.get();
      return new AuthCookieRequestBuilder(cookies);
   }
}
