package unnamed;

import android.view.View;

/** Sets a view's transition visibility. */
public final class TransitionVisibilityHelper {
    public static void applyTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }
}
