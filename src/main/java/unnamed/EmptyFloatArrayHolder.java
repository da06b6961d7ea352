/*
 * A static initializer builds an empty float hash set and publishes a shared zero-length float
 * array.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class EmptyFloatArrayHolder {
    public static final float[] EMPTY_FLOATS;

    static
    {
        FloatHashSet set = new DefaultFloatHashSet();
        int size = EmptyLongArray.idealHashSize(0);
        int capacity;
        // An ideal size of zero or below leaves capacity at 0; otherwise the normalized capacity
        // is at least 7.
        if (size > 0)
            capacity = Math.max(7, EmptyLongArray.normalizeCapacity(size));
        else
            capacity = 0;

        set.mask = capacity;
        long[] control;
        if (capacity == 0)
            control = EmptyLongArray.EMPTY;
        else
        {
            // Each long holds eight control bytes, and this rounds up to cover the slots plus
            // trailing bytes; for example, capacity 7 gives (22 & ~7) >> 3 = 2 longs.
            control = new long[(capacity + 15 & ~7) >> 3];
            ArraysKt.u(control);
        }
        set.control = control;
        // Writes the sentinel byte right after the last slot.
        int index = capacity >> 3;
        long group = control[index];
        // Puts 0xFF into byte (capacity & 7) of the word at capacity >> 3, which is the control
        // byte just past the last slot.
        long sentinel = 255L << ((capacity & 7) << 3);
        control[index] = group & ~sentinel | sentinel;
        set.values = new float[capacity];
        EMPTY_FLOATS = new float[0];
    }
}
