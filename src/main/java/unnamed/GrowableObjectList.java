/*
 * Array-backed list with random access, where size counts the used slots at the front of array and
 * the remaining slots are spare capacity. Each mutator calls zza() before touching the array and
 * increments modCount afterwards. get, set and remove accept indexes from 0 to size - 1 through
 * ensureIndexInRange, while insertion also accepts index size. Capacity grows by about half when
 * the array is full, and mutableCopyWithCapacity returns a larger copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class GrowableObjectList extends PS3 implements RandomAccess {
    /**
     * Shared instance with a zero-length array, built with false for the PS3 flag, whereas copies
     * made by mutableCopyWithCapacity pass true.
     */
    public static final GrowableObjectList EMPTY = new GrowableObjectList(new Object[0], 0, false);
    public Object[] array;
    public int size;

    public GrowableObjectList(Object[] objArr, int i, boolean z) {
        super(z);
        this.array = objArr;
        this.size = i;
    }

    @Override
    public final void add(int i, Object obj) {
        int i2;
        zza();
        // Insertion accepts 0 through size inclusive, so i == size appends at the end.
        if (i >= 0 && i <= (i2 = this.size)) {
            int i3 = i + 1;
            Object[] objArr = this.array;
            if (i2 < objArr.length) {
                System.arraycopy(objArr, i, objArr, i3, i2 - i);
            } else {
                // When the array is full, the prefix and the suffix are copied into a new array
                // with slot i left open for the new element.
                Object[] objArr2 = new Object[ArrayGrowth.grow(i2, 3, 2, 1)];
                System.arraycopy(objArr, 0, objArr2, 0, i);
                System.arraycopy(this.array, i, objArr2, i3, this.size - i);
                this.array = objArr2;
            }
            this.array[i] = obj;
            this.size++;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException(FragmentViewModelUtils.concatKey("Index:", i, this.size, ", Size:"));
    }

    @Override
    public final boolean add(Object obj) {
        zza();
        int i = this.size;
        Object[] objArr = this.array;
        if (i == objArr.length) {
            // Grows to size*3/2+1 slots, so 10 becomes 16 and an empty array becomes 1; without
            // the +1, a zero-length array would never grow.
            this.array = Arrays.copyOf(objArr, ((i * 3) / 2) + 1);
        }
        Object[] objArr2 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        this.modCount++;
        return true;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(FragmentViewModelUtils.concatKey("Index:", i, this.size, ", Size:"));
        }
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return this.array[i];
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        // The new capacity must hold every current element; a value below size throws
        // IllegalArgumentException.
        if (i >= this.size) {
            return new GrowableObjectList(Arrays.copyOf(this.array, i), this.size, true);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object remove(int i) {
        zza();
        ensureIndexInRange(i);
        Object[] objArr = this.array;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        zza();
        ensureIndexInRange(i);
        Object[] objArr = this.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
