/*
 * Listens for an animator's end on behalf of a circular indeterminate animator delegate. It first
 * cancels the delegate's animation and then tells the delegate's optional callback, passing the
 * delegate's drawable.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
    /**
     * Delegate whose animation is cancelled and whose callback and drawable are read when the
     * animator ends.
     */
    public final CircularIndeterminateAnimatorDelegate owner;

    public AnimatorEndListener2(CircularIndeterminateAnimatorDelegate circularIndeterminateAnimatorDelegate) {
        this.owner = circularIndeterminateAnimatorDelegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        CircularIndeterminateAnimatorDelegate delegate = this.owner;
        // The cancel comes before the notification, so a callback sees the delegate with its
        // animation already cancelled.
        delegate.cancelAnimation();
        AnimationCallback callback = delegate.animationCallback;
        // The callback is optional; when none is set, ending the animator only cancels.
        if (callback != null) {
            callback.onAnimationEnd(delegate.drawable);
        }
    }
}
