/*
 * Growable list of primitive longs kept in an array: the first size slots are elements and the
 * rest is spare capacity. Values are boxed only at the List interface, and every mutator calls
 * ensureMutable before changing anything. equals and addAll take array fast paths when the other
 * side is also a LongArrayList, and use the superclass otherwise.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends BaseMutableList implements RandomAccess, ListContract
{
    public long[] data;
    public int size;

    static
    {
        // builds an empty instance and marks it immutable
        new LongArrayList(new long[0], 0).mutable = false;
    }

    public LongArrayList()
    {
        // Starts with room for 10 elements and none stored.
        this(new long[10], 0);
    }

    @Override
    public final void add(int index, Object value)
    {
        // A non-Long argument throws ClassCastException and null throws NullPointerException here,
        // before the mutability and index checks.
        long element = (Long) value;
        ensureMutable();
        if(index < 0 || index > this.size)
        {
            throw new IndexOutOfBoundsException(MessageFormatter2.build(index, "Index:", ", Size:").append(this.size).toString());
        }
        long[] data = this.data;
        int size = this.size;
        if(size < data.length)
        {
            // With room left, the tail shifts right in place; for example, size 3 and index 1
            // moves slots 1..2 to 2..3.
            System.arraycopy(data, index, data, index + 1, size - index);
        }
        else
        {
            // When full, the elements before index and from index onward are copied into the
            // larger array on either side of the gap, so each element moves once.
            long[] newData = new long[ArrayGrowth.scale(size, 3, 2, 1)];
            System.arraycopy(data, 0, newData, 0, index);
            System.arraycopy(this.data, index, newData, index + 1, this.size - index);
            this.data = newData;
        }
        this.data[index] = element;
        ++this.size;
        ++this.modCount;
    }

    /**
     * Adopts the array without copying; size must not exceed its length.
     */
    public LongArrayList(long[] data, int size)
    {
        this.data = data;
        this.size = size;
    }

    @Override
    public final boolean add(Object value)
    {
        long element = (Long) value;
        ensureMutable();
        int length = this.size;
        long[] array = this.data;
        if(length == array.length)
        {
            long[] newData = new long[ArrayGrowth.scale(length, 3, 2, 1)];
            System.arraycopy(array, 0, newData, 0, length);
            this.data = newData;
        }
        this.data[this.size++] = element;
        return true;
    }

    @Override
    public final boolean addAll(Collection collection)
    {
        ensureMutable();
        Charset charset = PrimitiveHashing.CHARSET;
        // Calling getClass() makes a null collection throw NullPointerException before any work is
        // done.
        collection.getClass();
        if(!(collection instanceof LongArrayList))
        {
            return super.addAll(collection);
        }
        LongArrayList longArrayList = (LongArrayList) collection;
        int otherSize = longArrayList.size;
        if(otherSize == 0)
        {
            // Adding an empty LongArrayList returns false and leaves modCount unchanged.
            return false;
        }
        int currentSize = this.size;
        // Guards against int overflow: size Integer.MAX_VALUE - 5 plus 10 elements throws
        // OutOfMemoryError instead of wrapping to a negative size.
        if(Integer.MAX_VALUE - currentSize < otherSize)
        {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        long[] array = this.data;
        if(newSize > array.length)
        {
            // Grows to exactly newSize with no headroom, so the next single add must grow again.
            this.data = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(longArrayList.data, 0, this.data, this.size, longArrayList.size);
        this.size = newSize;
        ++this.modCount;
        return true;
    }

    @Override
    public final boolean contains(Object value)
    {
        return indexOf(value) != -1;
    }

    public final void checkIndex(int index)
    {
        if(index < 0 || index >= this.size)
        {
            throw new IndexOutOfBoundsException(MessageFormatter2.build(index, "Index:", ", Size:").append(this.size).toString());
        }
    }

    @Override
    public final boolean equals(Object value)
    {
        if(this == value)
        {
            return true;
        }
        if(!(value instanceof LongArrayList))
        {
            return super.equals(value);
        }
        LongArrayList longArrayList = (LongArrayList) value;
        if(this.size != longArrayList.size)
        {
            return false;
        }
        long[] otherData = longArrayList.data;
        // Only the first size slots are compared, so spare capacity never affects equality.
        for(int i = 0; i < this.size; i++)
        {
            if(this.data[i] != otherData[i])
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index)
    {
        checkIndex(index);
        return this.data[index];
    }

    @Override
    public final int hashCode()
    {
        // Follows the List.hashCode pattern: start at 1, then result = 31 * result +
        // hashLong(element) over the first size slots.
        int result = 1;
        for(int index = 0; index < this.size; index++)
        {
            result = PrimitiveHashing.hashLong(this.data[index]) + result * 31;
        }
        return result;
    }

    @Override
    public final PrimitiveHashing.Hashable copyWithCapacity(int capacity)
    {
        // The new capacity must hold every element; the copy has its own array, so later changes
        // to either list stay separate.
        if(capacity < this.size)
        {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(data, capacity), this.size);
    }

    @Override
    public final int indexOf(Object value)
    {
        // Non-Long arguments never match; contains(1) with an int literal boxes to Integer and
        // returns false.
        if(!(value instanceof Long))
        {
            return -1;
        }
        long longValue = (Long) value;
        int size = this.size;
        for(int i = 0; i < size; i++)
        {
            if(this.data[i] == longValue)
            {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index)
    {
        ensureMutable();
        checkIndex(index);
        long[] array = this.data;
        long removed = array[index];
        int size = this.size;
        // Removing the last element needs no shift; the vacated final slot keeps its old value but
        // lies past size.
        if(index < size - 1)
        {
            System.arraycopy(array, index + 1, array, index, (size - index) - 1);
        }
        this.size--;
        ++this.modCount;
        return removed;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex)
    {
        ensureMutable();
        if(toIndex < fromIndex)
        {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        long[] array = this.data;
        // Besides a reversed range, bad bounds make arraycopy throw. For example, removing [1, 3)
        // from size 5 moves slots 3..4 to 1..2, leaving size 3.
        System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        ++this.modCount;
    }

    @Override
    public final Object set(int index, Object element)
    {
        long longValue = (Long) element;
        ensureMutable();
        checkIndex(index);
        long[] array = this.data;
        // Returns the replaced value and leaves size and modCount unchanged.
        long previous = array[index];
        array[index] = longValue;
        return previous;
    }

    @Override
    public final int size()
    {
        return this.size;
    }
}
