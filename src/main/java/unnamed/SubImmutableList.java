/*
 * Immutable window onto another list. Indexes are shifted by offset and bounded by length. The
 * window shares the source's internal array and reports its own start and end positions within
 * that array. Nested sublists are built on the source directly, so windows never stack.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class SubImmutableList extends ImmutableListBase {
    public final transient int length;
    public final transient int offset;
    public final ImmutableListBase source;

    public SubImmutableList(ImmutableListBase immutableListBase, int offset, int length) {
        this.source = immutableListBase;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int getEndIndex() {
        // Example: a source starting at 2 in its array, with offset 3 and length 4, gives a start
        // index of 5 and an end index of 9.
        return this.source.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final int getStartIndex() {
        return this.source.getStartIndex() + this.offset;
    }

    @Override // java.util.List
    public final Object get(int index) {
        // The index is checked against this window's length, not against the source's size.
        IndexChecks.checkIndex(index, this.length);
        return this.source.get(index + this.offset);
    }

    @Override
    @CheckForNull
    public final Object[] getInternalArray() {
        return this.source.getInternalArray();
    }

    @Override // java.util.List
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        // Example: with offset 3, subList(1, 3) is checked against length and then asks the source
        // for subList(4, 6).
        IndexChecks.checkRange(fromIndex, toIndex, this.length);
        ImmutableListBase immutableList = this.source;
        int offset = this.offset;
        return immutableList.subList(fromIndex + offset, toIndex + offset);
    }

    @Override // java.util.List
    public final int size() {
        return this.length;
    }
}
