/*
 * Completion callback that sets the loading state to false unless the sheet's animation is still
 * running. The throwable is ignored, so completion is handled the same way with or without one.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadingResetCallback implements Function1<Throwable, Unit> {
   public final MutableState loading;
   public final SheetState checker;

   public LoadingResetCallback(SheetState checker, MutableState loading) {
      this.checker = checker;
      this.loading = loading;
   }

   @Override
   public final Unit invoke(Throwable t) {
      Throwable throwable = t;
      if (!this.checker.isAnimationRunning()) {
         this.loading.setValue(Boolean.FALSE);
      }
      return Unit.INSTANCE;
   }
}
