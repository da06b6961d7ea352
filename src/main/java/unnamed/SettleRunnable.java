/*
 * Runnable that first clears the callback's b flag. If the behavior's u helper exists and its h
 * returns true, it repeats the callback's a step with its stored value. Otherwise it calls the
 * behavior's x, but only while the behavior's t equals 2.
 */
package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
   public final SideSheetBehavior.d callback;

   public SettleRunnable(SideSheetBehavior.d callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      SideSheetBehavior.d callback = this.callback;
      callback.b = false;
      SideSheetBehavior behavior = callback.this$0;
      AA3 dragHelper = behavior.u;
      if (dragHelper != null && dragHelper.h()) {
         callback.a(callback.a);
      } else {
         if (behavior.t == 2) {
            behavior.x(callback.a);
         }

      }
   }
}
