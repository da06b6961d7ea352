/*
 * Read-only list iterator over an ImmutableListBase, driven by a single cursor index in the range
 * 0 to size. next() reads at the cursor and then advances, previous() steps back and then reads,
 * and add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends UnmodifiableIteratorBase implements ListIterator {
    /**
     * Captured once at construction, so hasNext is bounded by the list's size at that moment.
     */
    public final int size;
    public int index;
    public final ImmutableListBase list;

    public ImmutableListIterator(ImmutableListBase immutableList, int startIndex) {
        super(1);
        int size = immutableList.size();
        // A startIndex equal to size is allowed: for a three-element list started at 3, hasNext is
        // false and previous returns element 2.
        if (startIndex < 0 || startIndex > size) {
            throw new IndexOutOfBoundsException(IndexMessages.positionIndexMessage(startIndex, size, "index"));
        }
        this.size = size;
        this.index = startIndex;
        this.list = immutableList;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // At the front of the list this returns -1, as the ListIterator contract requires for a
        // cursor at position 0.
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
