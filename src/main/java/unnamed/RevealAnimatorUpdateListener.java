/*
 * Listener called on each animation frame. It takes the corner radius from Interpolators.lerp of
 * the start and end radii at the animator's current fraction. It then passes the startBounds edges
 * and that radius to contentContainer.a, read from field c of the object in searchView. Only the
 * radius varies between frames; the bounds are the same rectangle every time.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class RevealAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.search.e searchView;
    public final float startCornerRadius;
    public final float endCornerRadius;
    public final Rect startBounds;

    public RevealAnimatorUpdateListener(com.google.android.material.search.e searchView, float startCornerRadius, float endCornerRadius, Rect startBounds) {
        this.searchView = searchView;
        this.startCornerRadius = startCornerRadius;
        this.endCornerRadius = endCornerRadius;
        this.startBounds = startBounds;
    }

    @Override
    final public void onAnimationUpdate(ValueAnimator animator) {
        com.google.android.material.search.e searchView = this.searchView;

        // getClass() only forces a NullPointerException if the reference is null.
        searchView.getClass();
        float animatedFlaction = animator.getAnimatedFraction();
        float progress = Interpolators.lerp(startCornerRadius, endCornerRadius, animatedFlaction);
        ClippableRoundedCornerLayout contentContainer = searchView.c;
        contentContainer.getClass();
        Rect rect = startBounds;
        contentContainer.a(rect.left, rect.top, rect.right, rect.bottom, progress);
    }
}
