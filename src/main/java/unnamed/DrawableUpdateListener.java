/*
 * Passes each animated float, together with the stored state, to CT.d and then to the drawable's
 * a(), then invalidates the drawable so that it is drawn again.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DrawableUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final CT drawable;
   public final CT.a state;

   public DrawableUpdateListener(CT drawable, CT.a state) {
      this.drawable = drawable;
      this.state = state;
   }

   public final void onAnimationUpdate(ValueAnimator animator) {
      float value = (Float)animator.getAnimatedValue();
      CT drawable = this.drawable;
      drawable.getClass();
      CT.a ring = this.state;
      CT.d(value, ring);
      drawable.a(value, ring, false);
      drawable.invalidateSelf();
   }
}
