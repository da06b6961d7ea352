/*
 * Two-argument callback that, given a session and a changed-flags Integer, calls
 * SearchScreens.showProviderSearch with the captured view model, renderer, config and name. The
 * mutable session is passed along as well.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConfigInvoker implements Function2 {

   public final String config;
   public final String name;
   public final ItemRenderer owner;
   public final ContentSearchViewModel tag;


   public ConfigInvoker(ContentSearchViewModel tag, ItemRenderer owner, String config, String name, int flags) {
      this.tag = tag;
      this.owner = owner;
      this.config = config;
      this.name = name;
   }

   @Override
   public final Object invoke(Object session, Object changed) {
      MutableSession mutableSession = (MutableSession)session;
      ((Integer)changed).getClass();
      // The incoming changed value is only null-checked by the getClass call above. The flags
      // passed on are computed from the constant 1, not from it.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      ItemRenderer owner = this.owner;
      String config = this.config;
      String name = this.name;
      SearchScreens.showProviderSearch(this.tag, owner, config, name, mutableSession, updatedFlags);
      return Unit.INSTANCE;
   }
}
