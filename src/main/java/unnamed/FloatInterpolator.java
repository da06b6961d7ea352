/*
 * Single-method contract mapping one float input to one float output.
 */
package unnamed;

public interface FloatInterpolator {
    float interpolate(float f);
}
