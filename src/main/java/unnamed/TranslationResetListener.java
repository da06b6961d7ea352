/*
 * Animator listener that, when an animation ends, sets the controller's view back to zero vertical
 * translation and then calls applyOffset(0).
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationResetListener extends AnimatorListenerAdapter {
    public final TranslationController owner;

    public TranslationResetListener(TranslationController controller) {
        super();
        this.owner = controller;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        TranslationController controller = this.owner;
        controller.view.setTranslationY(0.0f);
        controller.applyOffset(0.0f);
    }
}
