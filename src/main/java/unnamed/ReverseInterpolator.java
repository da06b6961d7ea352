/*
 * Flips an Interpolator's output so that values run from 1 down to 0. wrap keeps the interpolator
 * unchanged when its flag is true and reverses it otherwise.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public final class ReverseInterpolator implements TimeInterpolator {
    public final Interpolator baseInterpolator;

    @Override
    public final float getInterpolation(float f) {
        // For example, a linear base at input 0.25 gives 0.75 here.
        return 1.0f - this.baseInterpolator.getInterpolation(f);
    }

    public ReverseInterpolator(Interpolator interpolator) {
        this.baseInterpolator = interpolator;
    }

    public static TimeInterpolator wrap(boolean z, Interpolator interpolator) {
        return z ? interpolator : new ReverseInterpolator(interpolator);
    }
}
