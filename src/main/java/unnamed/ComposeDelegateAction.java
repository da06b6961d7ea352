/*
 * Replays a ProviderLearningSearchContent call with the captured view model and modifier each time
 * it is invoked with a composer, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeDelegateAction implements Function2 {
   public final ProviderLearningSearchViewModel state;
   public final androidx.compose.ui.d modifier;

   /**
    * The changed argument is not kept; invoke supplies its own flags.
    */
   public ComposeDelegateAction(ProviderLearningSearchViewModel state, androidx.compose.ui.d modifier, int changed) {
      this.state = state;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      MutableSession composer = (MutableSession)composerArg;
      ((Number)changedArg).intValue();
      // The incoming changed value is only unboxed. The fixed bits 49 go through
      // updateChangedFlags for the call instead.
      byte changedBits = 49;
      int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits);
      ProviderLearningSearchViewModel state = this.state;
      androidx.compose.ui.d modifier = this.modifier;
      SearchScreenKt.ProviderLearningSearchContent(state, modifier, composer, changed);
      return Unit.INSTANCE;
   }
}
