/*
 * Reapplies the owner's current state whenever focus changes on the view, whether gained or lost;
 * neither the view nor the focus flag is consulted.
 */
package unnamed;

import android.view.View;

public final class FocusUpdateListener implements View.OnFocusChangeListener {
    public final AnimationHost owner;

    public FocusUpdateListener(AnimationHost animationHost) {
        this.owner = animationHost;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        AnimationHost animationHost = this.owner;
        animationHost.applyState(animationHost.currentState());
    }
}
