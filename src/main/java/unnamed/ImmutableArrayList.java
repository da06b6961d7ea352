/*
 * Fixed-size, read-only list over an array it stores without copying, so later writes to that
 * array show through.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends AbstractEntrySet {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public ImmutableArrayList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        // Only indexes 0 through length minus 1 pass. With offset 1, index 2 reads elements[5],
        // and a null slot throws NullPointerException.
        IndexChecks.checkElementIndex(i, this.length);
        // Entries sit in every second slot of the backing array, starting at offset
        Object obj = this.elements[this.offset + i + i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
