/*
 * Adapts an iterator over map entries into one over their values. hasNext and remove pass straight
 * through, and next unwraps each entry's value. An element that is not a Map.Entry fails with
 * ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class ValueIterator implements Iterator {
    public final Iterator delegate;

    public ValueIterator(Iterator iterator) {
        // getClass() makes a null iterator fail here with NullPointerException rather than on
        // first use.
        iterator.getClass();
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) delegate.next();
        return entry.getValue();
    }

    @Override
    public final void remove() {
        delegate.remove();
    }
}
