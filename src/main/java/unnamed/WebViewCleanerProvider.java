/*
 * Provider that returns the shared WebViewCleaner.INSTANCE on every call. A null module makes get
 * throw a NullPointerException.
 */
package unnamed;

public final class WebViewCleanerProvider implements InjectedProvider {
   public final ServiceModule module;

   public WebViewCleanerProvider(ServiceModule module) {
      this.module = module;
   }

   @Override
   public final Object get() {
      this.module.getClass();
      return WebViewCleaner.INSTANCE;
   }
}
