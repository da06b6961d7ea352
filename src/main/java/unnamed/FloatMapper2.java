/*
 * Maps floats; by default pick ignores its first argument and returns the second.
 */
package unnamed;

public interface FloatMapper2 {
    default float pick(float first, float second) {
        return second;
    }

    float map(float f);
}
