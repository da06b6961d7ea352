/*
 * Forwards superDispatchKeyEvent to the wrapped AlertDialogWrapper's dispatchKeyEventToSuper and
 * returns whatever that call returns.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyDispatchAdapter implements KeyDispatch.Component {
   public final AlertDialogWrapper dispatcher;

   public KeyDispatchAdapter(AlertDialogWrapper dispatcher) {
      this.dispatcher = dispatcher;
   }

   @Override
   public final boolean superDispatchKeyEvent(KeyEvent event) {
      return this.dispatcher.dispatchKeyEventToSuper(event);
   }
}
