/*
 * Single-method source of a float value, read through getFraction.
 */
package unnamed;

public interface FloatSupplier2 {
    float getFraction();
}
