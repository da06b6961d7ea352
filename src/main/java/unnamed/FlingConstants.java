/*
 * Holds a single exponent constant, computed once when the class loads.
 */
package unnamed;

public final class FlingConstants {
    /**
     * ln 0.78 / ln 0.9, about 2.358, so 0.9 raised to this power gives 0.78.
     */
    public static final float FLING_DECAY_EXPONENT = (float) (Math.log(0.78d) / Math.log(0.9d));
}
