package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingScrimListener implements ValueAnimator.AnimatorUpdateListener {
    public final CollapsingToolbarLayout collapsingLayout;

    public CollapsingScrimListener(CollapsingToolbarLayout collapsingLayout) {
        this.collapsingLayout = collapsingLayout;
    }

    /**
     * Each animated value must be an Integer. Any other type throws ClassCastException when cast,
     * and null throws NullPointerException when unboxed.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Retrieve the updated integer value
        int value = (Integer) animation.getAnimatedValue();
        // Apply the new alpha value to the scrim
        this.collapsingLayout.setScrimAlpha(value);
    }
}
