/*
 * Builds a state-list animator that drives the app bar's "elevation" property and installs it on
 * the view, so elevation changes animate as the bar's drawable state changes.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.google.android.material.R$attr;
import com.google.android.material.R$integer;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarElevationHelper {
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = {16843848};

    public static void applyElevation(AppBarLayout appBarLayout, float elevationDips) {
        // The two animated transitions share one duration, read from a library integer resource.
        int animationDuration = appBarLayout.getResources().getInteger(R$integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // State sets are matched in the order they were added, so this liftable-but-not-lifted
        // case has to come before the broader one below; it animates elevation to 0. The minus
        // sign means state_lifted must be absent.
        stateListAnimator.addState(new int[]{16842910, R$attr.state_liftable, -R$attr.state_lifted}, ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0f).setDuration((long) animationDuration));
        // Otherwise, when the state includes the same literal state id, elevation animates to
        // elevationDips.
        stateListAnimator.addState(new int[]{16842910}, ObjectAnimator.ofFloat(appBarLayout, "elevation", elevationDips).setDuration((long) animationDuration));
        // An empty state set matches any state, so it serves as the fallback and snaps elevation
        // to 0 with no animation.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0f).setDuration(0L));
        appBarLayout.setStateListAnimator(stateListAnimator);
    }
}
