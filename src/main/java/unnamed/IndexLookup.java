/*
 * Maps a zero-based index to a value from 1 to 6, and returns the current value of a thread-local
 * holder.
 */
package unnamed;

public final class IndexLookup implements ValueProvider3 {
    /**
     * Returns index + 1 for indexes 0 through 5, so 3 gives 4. Any other index, such as -1 or 9,
     * leaves the loop and gives 1.
     */
    public static int indexToValue(int i) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i2 = 0; i2 < 6; i2++) {
            int value = values[i2];
            int index = value - 1;
            if (value == 0) {
                throw null;
            }
            if (index == i) {
                return value;
            }
        }
        return 1;
    }

    @Override
    public Object getValue() {
        return ((ThreadLocalHolder) ThreadLocalRegistry.supplier.get()).current();
    }
}
