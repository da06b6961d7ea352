/*
 * Animator listener that sets its view to VISIBLE (value 0) when an animation ends. With a null
 * view the callback does nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityResetListener extends AnimatorListenerAdapter {
   public final View view;

   public VisibilityResetListener(View view) {
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      View view = this.view;
      if (view != null) {
         view.setVisibility(0);
      }

   }
}
