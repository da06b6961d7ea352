/*
 * Iterates the keys of a LongSparseArray by position, from index 0 up to size(). That gives the
 * array's ascending key order.
 */
package unnamed;

import android.util.LongSparseArray;

import kotlin.collections.LongIterator;

public final class LongSparseArrayKeyIterator extends LongIterator {
    public final LongSparseArray<Object> array;
    public int index;

    public LongSparseArrayKeyIterator(LongSparseArray<Object> longSparseArray) {
        this.array = longSparseArray;
    }

    @Override
    public final boolean hasNext() {
        // Re-reads size() on each check, so removals during iteration shorten the walk.
        return this.index < this.array.size();
    }

    @Override
    public final long nextLong() {
        LongSparseArray<Object> longSparseArray = this.array;
        int i = this.index;
        this.index = i + 1;
        return longSparseArray.keyAt(i);
    }
}
