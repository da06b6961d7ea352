/*
 * Exposes five MotionSpec constants under interpolator names by copying references from
 * MotionTokens once, when this class is first initialized. The fields are the same objects as the
 * tokens.
 */
package unnamed;

public final class MotionInterpolators {

    public static final MotionSpec standardInterpolator;

    public static final MotionSpec emphasizedInterpolator;

    public static final MotionSpec linearInterpolator;

    public static final MotionSpec decelerateInterpolator;

    public static final MotionSpec accelerateInterpolator;

    /* ------------------------------------------------------------------- */
    /* Static initializer                                                  */
    /* ------------------------------------------------------------------- */
    static {
        // Each field takes the value MotionTokens holds at the moment this class initializes.
        standardInterpolator    = MotionTokens.STANDARD;
        emphasizedInterpolator  = MotionTokens.EMPHASIZED;
        linearInterpolator      = MotionTokens.LINEAR;
        decelerateInterpolator  = MotionTokens.DECELERATE;
        accelerateInterpolator  = MotionTokens.ACCELERATE;
    }
}
