/*
 * Singleton ReleaseListener whose onRelease calls drawNodeChain on the scope it receives.
 */
package unnamed;

public final class ReleaseCallback implements ReleaseListener {
   public static final ReleaseCallback INSTANCE;

   static {
      ReleaseCallback callback = new ReleaseCallback();
      INSTANCE = callback;
   }

   @Override
   public final void onRelease(DelegatingDrawScope scope) {
      scope.drawNodeChain();
   }
}
