/*
 * Returns a FloatDecayAnimation for a given int argument.
 */
package unnamed;

public interface ItemProvider2 {
    FloatDecayAnimation get(int i);
}
