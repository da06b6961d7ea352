/*
 * Read-only list iterator over an indexed entry set. A cursor sits between elements and moves
 * forward or back, fetching one element by index per step, while add and set always throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator2 extends AbstractIndexedBase implements ListIterator {
    public final AbstractEntrySet list;
    public int position;
    public final int size;

    public IndexedListIterator2(AbstractEntrySet list, int position) {
        super(1);
        // Size is read once, so the hasNext bound is fixed at construction; the starting position
        // may be anywhere from 0 to size inclusive.
        this.size = list.size();
        IndexChecks.checkPositionIndex(position, size);
        this.position = position;
        this.list = list;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The cursor moves before the fetch: at position 2, next returns element 2 and leaves
        // position 3, and previous from 3 moves back to 2 and returns element 2 again.
        int i = this.position;
        this.position = i + 1;
        return getElement(i);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.position - 1;
        this.position = i;
        return getElement(i);
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
