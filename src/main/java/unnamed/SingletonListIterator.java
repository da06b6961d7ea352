/*
 * List iterator over one element placed at a given starting index. next and previous return the
 * same element while moving the index up or down, and throw NoSuchElementException when the base
 * class reports no room.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingletonListIterator<E> extends BaseListIterator<E> {

    public final E element;

    public SingletonListIterator(E element, int index) {
        super(index, 1);
        this.element = element;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.index++;
        return this.element;
    }

    @Override // java.util.ListIterator
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        this.index--;
        return this.element;
    }
}
