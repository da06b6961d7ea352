/*
 * Advances the color index of a circular indeterminate animation each time the animation repeats.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RepeatAnimationListener extends AnimatorListenerAdapter {
    public final CircularIndeterminateAnimatorDelegate owner;

    public RepeatAnimationListener(CircularIndeterminateAnimatorDelegate circularIndeterminateAnimatorDelegate) {
        this.owner = circularIndeterminateAnimatorDelegate;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
        CircularIndeterminateAnimatorDelegate circularIndeterminateAnimatorDelegate = this.owner;
        // The index steps by 4 and wraps at the color count. With 3 colors it goes 0, 1, 2, 0;
        // with 4 colors it stays put. An empty color array throws ArithmeticException.
        circularIndeterminateAnimatorDelegate.indicatorIndex = (circularIndeterminateAnimatorDelegate.indicatorIndex + 4) % circularIndeterminateAnimatorDelegate.spec.colors.length;
    }
}
