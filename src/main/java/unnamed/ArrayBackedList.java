/*
 * Growable list stored in an array whose length can be larger than the logical size, so only slots
 * 0 to size-1 hold elements. Reads go through checkIndex. Mutators call ensureMutable first and
 * bump modCount once the change is made. Appends grow a full array by about half. EMPTY_LIST is
 * one shared instance that is flagged as not mutable when the class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList<E> extends MutableListBase<E> implements RandomAccess
{
    public E[] elements;
    public int size;

    /**
     * Shared zero-length instance; the static block that follows clears its isMutable flag before
     * any other code can reach it.
     */
    public static final ArrayBackedList<Object> EMPTY_LIST = new ArrayBackedList<>(new Object[0], 0);

    static {
        EMPTY_LIST.isMutable = false;
    }

    public ArrayBackedList(E[] keys, int size)
    {
        this.elements = keys;
        this.size = size;
    }

    /**
     * Accepts 0 through size-1. Array slots past size count as out of range even though they
     * exist.
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(MessageFormatter2.format(index, "Index:", ", Size:").append(size).toString());
        }
    }

    @Override
    public final E get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public final ListSupport.GrowableList copyWithCapacity(int size) {
        if (size < this.size) {
            throw new IllegalArgumentException();
        }
        Object[] newElements = Arrays.copyOf(this.elements, size);
        return new ArrayBackedList<>(newElements, this.size);
    }

    @Override
    public final E remove(int index) {
        ensureMutable();
        checkIndex(index);
        E oldValue = this.elements[index];
        // Shifts the tail left by one slot, so removing the last element needs no copy. With size
        // 5 and index 1, three elements move.
        if (index < this.size - 1) {
            E[] eArr = this.elements;
            System.arraycopy(eArr, index + 1, eArr, index, (this.size - index) - 1);
        }
        this.size--;
        this.modCount++;
        return oldValue;
    }

    @Override
    public final boolean add(E key) {
        ensureMutable();
        int i = this.size;
        E[] keysCurrent = this.elements;
        // A full array grows to length*3/2+1, so 10 becomes 16 and 0 becomes 1, which lets an
        // empty array still grow.
        if (i == keysCurrent.length) {
            this.elements = Arrays.copyOf(keysCurrent, i * 3 / 2 + 1);
        }
        // Read again because the growth step above may have replaced the array.
        E[] keysCurrent2 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        keysCurrent2[i2] = key;
        this.modCount++;
        return true;
    }

    @Override
    public final E set(int index, E keyNew) {
        ensureMutable();
        checkIndex(index);
        E oldVal = elements[index];
        elements[index] = keyNew;
        modCount++;
        return oldVal;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final void add(int index, E element) {
        ensureMutable();
        // Unlike checkIndex, index == size is allowed here and means append.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(MessageFormatter2.format(index, "Index:", ", Size:").append(this.size).toString());
        }
        if (this.size < this.elements.length) {
            E[] eArr = this.elements;
            System.arraycopy(eArr, index, eArr, index + 1, this.size - index);
        } else {
            // When the array is full, the two copies into the larger array leave the gap at index
            // in one pass instead of growing and then shifting.
            Object[] growArray = new Object[ArrayGrowth.grow(this.size, 3, 2, 1)];
            System.arraycopy(this.elements, 0, growArray, 0, index);
            System.arraycopy(this.elements, index, growArray, index + 1, this.size - index);
            this.elements = (E[]) growArray;
        }
        this.elements[index] = element;
        this.size++;
        this.modCount++;
    }
}
