package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator implements TypeEvaluator {
   // We hold the state of the reusable rect used in the evaluate() method
   public Rect reusableRect;

   /**
    * This function returns the result of linearly interpolating the start and end values, with
    * <code>fraction</code> representing the proportion between the start and end values. The
    * calculation is a simple parametric calculation on each of the separate components in the
    * Rect objects (left, top, right, and bottom).
    *
    * @param fraction   The fraction from the starting to the ending values
    * @param startValue The start Rect
    * @param endValue   The end Rect
    * @return A linear interpolation between the start and end values, given the
    * <code>fraction</code> parameter.
    */
   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      Rect start = (Rect)startValue;
      Rect end = (Rect)endValue;
      int left = start.left;
      left += (int)((float)(end.left - left) * fraction);
      int top = start.top;
      top += (int)((float)(end.top - top) * fraction);
      int right = start.right;
      int rightDelta = (int)((float)(end.right - right) * fraction);
      int bottom = start.bottom;
      right += rightDelta;
      int bottomDelta = (int)(fraction * (float)(end.bottom - bottom));
      Rect reused = this.reusableRect;
      Rect result = reused;
      if (reused == null) {
         result = new Rect(left, top, right, bottom + bottomDelta);
      } else {
         result.set(left, top, right, bottom + bottomDelta);
      }

      return result;
   }
}
