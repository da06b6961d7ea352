/*
 * On every animation frame, sets the view's alpha to the animator's current value. The value is
 * cast to Float, so the animator must produce floats; any other value type throws
 * ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.camera.view.ScreenFlashView;

public final class ScreenFlashAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScreenFlashView screenFlashView;

    public ScreenFlashAlphaListener(ScreenFlashView screenFlashView) {
        this.screenFlashView = screenFlashView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = ScreenFlashView.d;
        View view = this.screenFlashView;
        view.getClass();
        ((Float) valueAnimator.getAnimatedValue()).floatValue();
        view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
