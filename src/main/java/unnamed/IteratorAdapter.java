/*
 * Wraps an Iterator by handing it to ValueIterator, adding nothing else.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorAdapter extends ValueIterator {
    public IteratorAdapter(Iterator iterator) {
        super(iterator);
    }
}
