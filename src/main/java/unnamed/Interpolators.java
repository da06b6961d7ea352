/*
 * Shared interpolator instances and linear interpolation helpers for int and float values.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class Interpolators {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final DecelerateAccelerateInterpolator easeInterpolator = new DecelerateAccelerateInterpolator();
    public static final ReboundInterpolator bounceInterpolator = new ReboundInterpolator();
    public static final CurveInterpolator fastOutLinearInInterpolator = new CurveInterpolator(CurveInterpolator.DEFAULT_CURVE);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static int lerpInt(float f, int i, int i2) {
        // Only the offset is rounded. Example: f = 0.5, i = 10, i2 = 20 gives round(5) + 10 = 15.
        return Math.round(f * (i2 - i)) + i;
    }

    public static float lerp(float f, float f2, float f3) {
        return FloatMixer.mix(f2, f, f3, f);
    }

    /**
     * Maps f5 from the range f3 to f4 onto the range f to f2, clamped at both ends. Example: f3 =
     * 0, f4 = 10, f5 = 2.5 gives lerp(f, f2, 0.25). When f4 equals f3, one of the two checks
     * always returns first, so the division never sees zero.
     */
    public static float clampedLerp(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        if (f5 >= f4) {
            return f2;
        }
        return lerp(f, f2, (f5 - f3) / (f4 - f3));
    }
}
