/*
 * Animator update listener that applies the animator's current float value to the host view's X
 * and Y scale, so both axes stay equal.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost host;

    public ScaleAnimationListener(AnimationHost host) {
        this.host = host;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        AnimationHost host = this.host;
        // getClass forces a NullPointerException here if host is null, before any other use.
        host.getClass();
        // The animator must produce Float values, or this cast throws ClassCastException.
        float scale = ((Float) animator.getAnimatedValue()).floatValue();
        View view = host.view;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
