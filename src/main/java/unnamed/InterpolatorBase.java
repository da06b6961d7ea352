/*
 * A piecewise-linear interpolator over evenly spaced sample values. It splits the input range 0 to
 * 1 into length-1 equal segments and interpolates within the segment the input falls in.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class InterpolatorBase implements Interpolator {
    public final float[] values;
    public final float step;

    public InterpolatorBase(float[] values) {
        this.values = values;
        // The width of one segment, which needs at least two values. For example, 5 values give a
        // step of 0.25.
        step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // With 5 values and input 0.6, (int)(4*0.6)=2, so values[2] and values[3] are passed with
        // fraction (0.6-0.5)/0.25=0.4. The min keeps index+1 inside the array.
        int index = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float firstVal = values[index];
        return MathHelper.interpolate(values[index + 1], firstVal,
                (input - (index * step)) / step, firstVal);
    }
}
