/*
 * Sets the owner's view alpha to each frame's animated value. That value is cast to Float, so the
 * animator must produce floats; the owner is used through its DrawableHolder type.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class FadeAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost owner;

    public FadeAnimatorUpdateListener(AnimationHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DrawableHolder drawableHolder = this.owner;
        float alpha = (Float) valueAnimator.getAnimatedValue();
        drawableHolder.view.setAlpha(alpha);
    }
}
