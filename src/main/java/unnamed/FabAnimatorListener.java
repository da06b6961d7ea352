/*
 * Tracks a show or hide animation on a floating action button's internal state. On start it passes
 * the visible flag to fab.v, sets fab.r to 2 and stores the running animator in fab.l. On end it
 * resets both fields and notifies the optional listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FabAnimatorListener extends AnimatorListenerAdapter {
    public final com.google.android.material.floatingactionbutton.e fab;
    public final boolean visible;
    public final com.google.android.material.floatingactionbutton.d listener;

    public FabAnimatorListener(com.google.android.material.floatingactionbutton.e fab, boolean visible,
            com.google.android.material.floatingactionbutton.d listener) {
        super();
        this.fab = fab;
        this.visible = visible;
        this.listener = listener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        com.google.android.material.floatingactionbutton.e fab = this.fab;
        // Undoes what onAnimationStart wrote: r goes back to 0 and the stored animator is dropped.
        fab.r = 0;
        fab.l = null;

        com.google.android.material.floatingactionbutton.d listener = this.listener;
        // The listener is optional, and a null listener means nothing is called when the animation
        // ends.
        if (listener != null) {
            listener.a.b();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.fab.v.b(0, visible);
        this.fab.r = 2;
        // Kept so that fab.l refers to this animator from start until onAnimationEnd clears it.
        this.fab.l = animation;
    }
}
