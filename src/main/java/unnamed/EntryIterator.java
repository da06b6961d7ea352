/*
 * Wraps a map-entry iterator. Entries whose value is a LazyFieldValue come back wrapped in a
 * LazyFieldEntry, others are returned unchanged, and hasNext and remove go to the delegate.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public final Iterator delegate;

    public EntryIterator(Iterator iterator) {
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.delegate.next();
        return entry.getValue() instanceof LazyFieldValue ? new LazyFieldEntry(entry) : entry;
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
