/*
 * Copies each animation frame's animated value onto the owner's drawable as its alpha, so the
 * drawable fades in step with the ValueAnimator.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationOwner owner;

    public AlphaUpdateListener(AnimationOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DrawableHolder holder = this.owner;
        // Throws NullPointerException here if no owner was given; the cast below expects an
        // animator built with float values.
        holder.getClass();
        float alpha = (Float) valueAnimator.getAnimatedValue();
        holder.drawable.setAlpha(alpha);
    }
}
