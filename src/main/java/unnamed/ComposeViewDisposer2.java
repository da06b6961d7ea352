/*
 * Lifecycle observer that calls d on the held compose view once the owner sends ON_DESTROY. Every
 * other lifecycle event is ignored.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.lifecycle.Lifecycle;

public final class ComposeViewDisposer2 implements
        LifecycleEventHandler {
   public final AbstractComposeView composeView;

   public ComposeViewDisposer2(AbstractComposeView composeView) {
      this.composeView = composeView;
   }

   @Override
   public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_DESTROY) {
         this.composeView.d();
      }
   }
}
