package unnamed;

public final class WebViewCleanerProvider implements InjectedProvider {
   public final ColorFactory module;

   public WebViewCleanerProvider(ColorFactory module) {
      this.module = module;
   }

   @Override
   public final Object get() {
      // Throws NullPointerException if module is null; every call returns a new WebViewCleaner.
      this.module.getClass();
      return new WebViewCleaner();
   }
}
