/*
 * Adds a boolean's hash to i, then multiplies by i2.
 */
package unnamed;

public final class BooleanHasher {
    public static int combineHash(int i, boolean z, int i2) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so combineHash(0, true, 31)
        // returns 1231 * 31 = 38161.
        return (Boolean.hashCode(z) + i) * i2;
    }
}
