/*
 * Animation that drives the SwipeRefreshLayout's progress directly from the interpolated time on
 * each frame.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
   public final SwipeRefreshLayout refreshLayout;

   public SwipeRefreshAnimation(SwipeRefreshLayout layout) {
      this.refreshLayout = layout;
   }

   @Override
   public final void applyTransformation(float interpolatedTime, Transformation transformation) {
      // The interpolated time is passed unchanged, so the layout receives the interpolator's
      // output as its progress.
      this.refreshLayout.setAnimationProgress(interpolatedTime);
   }
}
