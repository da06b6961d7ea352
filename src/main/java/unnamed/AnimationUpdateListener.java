/*
 * Adapts a ValueAnimator update listener to a ValueListener: on each animation frame it unboxes
 * the animator's current Float value and passes it to the stored callback.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueListener callback;

    public AnimationUpdateListener(ValueListener callback) {
        this.callback = callback;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values; any other type fails this cast with
        // ClassCastException.
        float animatedValue = (Float) animator.getAnimatedValue();
        callback.onValue(animatedValue);
    }
}
