/*
 * Animation that moves an alpha value on the SwipeRefreshLayout linearly from startAlpha to
 * endAlpha as the interpolated time runs.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAlphaAnimation extends Animation {
    public final int startAlpha;

    public final int endAlpha;
    public final SwipeRefreshLayout layout;

    public SwipeAlphaAnimation(SwipeRefreshLayout swipeRefreshLayout, int startAlpha, int endAlpha) {
        this.layout = swipeRefreshLayout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        int start = this.startAlpha;
        // The cast truncates: start 0 and end 255 at time 0.5 give 127.5, which is set as 127.
        this.layout.N.setAlpha((int) ((this.endAlpha - start) * interpolatedTime + start));
    }
}
