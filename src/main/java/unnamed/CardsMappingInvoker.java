/*
 * On each call, supplies GalaxyConfigHelper's current show-provider-or-author mode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CardsMappingInvoker implements Function0 {
   @Override
   public final Object invoke() {
      return GalaxyConfigHelper.INSTANCE.getShowProviderOrAuthorMode();
   }
}
