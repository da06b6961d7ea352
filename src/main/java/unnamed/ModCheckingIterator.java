/*
 * Iterator over a WrappedList's backing collection that detects when that collection is replaced.
 * It records the collection it started on. Before each hasNext and next, it asks the owner to
 * refresh its delegate and throws ConcurrentModificationException if the delegate is now a
 * different object.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ModCheckingIterator implements Iterator {
    public final Iterator delegate;
    public final Collection expectedCollection;
    public final WrappedList owner;

    public ModCheckingIterator(WrappedList owner) {
        this.owner = owner;
        expectedCollection = owner.delegate;
        delegate = owner.delegate instanceof List
                ? ((List<?>) owner.delegate).listIterator()
                : owner.delegate.iterator();
    }

    public ModCheckingIterator(WrappedList owner, ListIterator delegate) {
        this.owner = owner;
        this.expectedCollection = owner.delegate;
        this.delegate = delegate;
    }

    // Fails when the owner's backing collection was replaced since this iterator was created
    public final void checkForComodification() {
        owner.refreshDelegate();
        if (owner.delegate != expectedCollection) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        checkForComodification();
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        checkForComodification();
        return delegate.next();
    }

    @Override
    public final void remove() {
        // remove skips the replacement check. After removing through the delegate, it lets the
        // owner drop itself once empty; the getClass call first throws NullPointerException if the
        // owner's owner is null.
        delegate.remove();
        owner.owner.getClass();
        owner.removeIfEmpty();
    }
}
