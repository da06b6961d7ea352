/*
 * The parent keeps source, while iteration comes only from the separate iterable, whose iterator()
 * is returned on each call.
 */
package unnamed;

import java.util.Iterator;

public final class IterableSequence extends WrappedIterable<Object> {
    public final Iterable iterable;

    public IterableSequence(Iterable source, Iterable iterable) {
        this.iterable = iterable;
        super(source);
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.iterable.iterator();
    }
}
