/*
 * Finishes a bottom app bar animation. Unless the animation was cancelled, it first applies any
 * pending menu value held in the bar's y0 field, then calls J with the menu view, the alignment
 * mode and both flags.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int alignmentMode;
    public final boolean animateAlignment;
    public boolean cancelled;

    public BottomBarAnimatorListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.alignmentMode = i;
        this.animateAlignment = z;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Animator calls onAnimationEnd after onAnimationCancel, so this flag is what stops the
        // end work after a cancel.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.cancelled) {
            return;
        }
        BottomAppBar bottomAppBar = this.bottomAppBar;
        int i = bottomAppBar.y0;

        // A pending menu is replaced before the menu view is moved
        boolean z = i != 0;
        // y0 is reset to 0 before the menu is cleared and m runs with the old value; z tells J
        // whether that happened.
        if (i != 0) {
            bottomAppBar.y0 = 0;
            bottomAppBar.getMenu().clear();
            bottomAppBar.m(i);
        }
        bottomAppBar.J(this.actionMenuView, this.alignmentMode, this.animateAlignment, z);
    }
}
