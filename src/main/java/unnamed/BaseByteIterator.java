/*
 * Base for byte iterators: subclasses supply nextByte, next boxes it with Byte.valueOf, and remove
 * always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public abstract class BaseByteIterator implements Iterator {
    public abstract byte nextByte();

    @Override
    public final Object next() {
        return Byte.valueOf(nextByte());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
