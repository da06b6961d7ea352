/*
 * Wraps the platform WindowInsetsAnimation constructor in a static method that takes the inset
 * type mask, the interpolator and the duration in milliseconds.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/** Creates a platform WindowInsetsAnimation. */
public final class InsetsAnimationFactory {

    public static WindowInsetsAnimation createInsetsAnimation(
            int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
