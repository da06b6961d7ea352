/*
 * Float evaluator that interpolates through floatEvaluator, which must be set first, and snaps any
 * result below 0.1 to 0.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdFloatEvaluator implements TypeEvaluator {
    public FloatEvaluator floatEvaluator;

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        float value = this.floatEvaluator.evaluate(f, (Float) obj, (Float) obj2);
        // A result of 0.05, or any negative value, becomes 0, while 0.1 is kept.
        return value < 0.1f ? Float.valueOf(0.0f) : Float.valueOf(value);
    }
}
