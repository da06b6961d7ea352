/*
 * Interpolator that returns its input unchanged, so 0.3 maps to 0.3.
 */
package unnamed;

public final class IdentityInterpolator implements FloatInterpolator {
    @Override
    public final float interpolate(float input) {
        return input;
    }
}
