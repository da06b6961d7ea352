/*
 * Walks an IndexedSequence forward from index 0. It re-reads length() on every call, so a size
 * change during iteration changes where iteration stops.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator implements Iterator {
    public int cursor;
    public final IndexedSequence list;

    public IndexedListIterator(IndexedSequence sequence) {
        this.list = sequence;
        this.cursor = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.list.length();
    }

    @Override
    public final Object next() {
        int i = this.cursor;
        IndexedSequence sequence = this.list;
        // Past the end, next throws NoSuchElementException with the cursor value in its message,
        // rather than reading out of range.
        if (i >= sequence.length()) {
            throw new NoSuchElementException(ListSizeFormatter.format(this.cursor, "Out of bounds index: "));
        }
        int i2 = this.cursor;
        this.cursor = i2 + 1;
        return sequence.elementAt(i2);
    }
}
