/*
 * Immutable list over the first length slots of an object array, which is stored without copying.
 * EMPTY is one shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends ImmutableListBase {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectList(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // Valid indices run from 0 to length-1, and slots past length are never read. A null
        // element fails requireNonNull.
        IndexChecks.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        Object[] source = this.elements;
        int count = this.length;
        // Copies length elements into objArr starting at i and returns the next free index; for
        // example, i=3 with length 4 fills slots 3 to 6 and returns 7.
        System.arraycopy(source, 0, objArr, i, count);
        return i + count;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself, starting at offset 0, so writes through it show in
        // this list.
        return this.elements;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getLength() {
        return this.length;
    }
}
