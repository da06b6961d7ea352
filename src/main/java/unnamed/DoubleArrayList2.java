/*
 * Stores a list of doubles in a primitive array plus a count of used slots, boxing values only
 * where the List interface needs objects. Every mutating method calls ensureMutable first. When
 * the array is full, a single insert grows it through ArrayGrowth.grow. Adding all of another
 * instance grows the array to exactly the combined size. Equality and hashing work on the raw bit
 * patterns of the stored doubles.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList2 extends BaseMutableList implements RandomAccess, ProtoList {
    /**
     * Only the first size slots hold elements; the rest is spare capacity.
     */
    public double[] values;
    public int size;

    static {
        new DoubleArrayList2(new double[0], 0).mutable = false;
    }

    public DoubleArrayList2() {
        // Starts with ten slots of capacity and no elements.
        this(new double[10], 0);
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast runs before ensureMutable, so a non-Double argument throws ClassCastException
        // even on an immutable list.
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        if (i >= 0) {
            int currentSize = this.size;
            // Valid positions are 0 through size inclusive, and i equal to size appends. With
            // spare room, the tail shifts right by one in place.
            if (i <= currentSize) {
                double[] array = this.values;
                if (currentSize < array.length) {
                    System.arraycopy(array, i, array, i + 1, currentSize - i);
                } else {
                    // When full, the elements are copied into a larger array with slot i left
                    // open, so no second shift is needed.
                    double[] grown = new double[ArrayGrowth.grow(currentSize, 3, 2, 1)];
                    System.arraycopy(array, 0, grown, 0, i);
                    System.arraycopy(this.values, i, grown, i + 1, this.size - i);
                    this.values = grown;
                }
                this.values[i] = doubleValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(Prediction.builder(i, "Index:", ", Size:").append(this.size).toString());
    }

    @Override
    public final boolean remove(Object obj) {
        ensureMutable();
        for (int i = 0; i < this.size; i++) {
            // Only the first match is removed. Boxed Double.equals is used, so NaN matches NaN,
            // 0.0 does not match -0.0, a non-Double argument never matches, and a null argument
            // throws NullPointerException.
            if (obj.equals(this.values[i])) {
                double[] array = this.values;
                System.arraycopy(array, i + 1, array, i, this.size - i - 1);
                this.size--;
                this.modCount++;
                return true;
            }
        }
        return false;
    }

    public DoubleArrayList2(double[] array, int i) {
        this.values = array;
        this.size = i;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        // Rejects i outside 0 through size - 1.
        checkIndex(i);
        double[] array = this.values;
        double d = array[i];
        int currentSize = this.size;
        // The shift is skipped when the last element is removed. For example, with size 3,
        // removing index 1 copies one element from index 2 to index 1.
        if (i < currentSize - 1) {
            System.arraycopy(array, i + 1, array, i, (currentSize - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final boolean add(Object obj) {
        appendDouble(((Double) obj).doubleValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ProtoUtil.UTF_8;
        // Forces a NullPointerException on a null collection before any work is done.
        collection.getClass();
        if (!(collection instanceof DoubleArrayList2)) {
            // Any other collection type falls back to the superclass's element-by-element path.
            return super.addAll(collection);
        }
        DoubleArrayList2 DoubleArrayList2 = (DoubleArrayList2) collection;
        int i = DoubleArrayList2.size;
        if (i == 0) {
            return false;
        }
        int currentSize = this.size;
        // Guards against int overflow of the combined size. With size 10 and Integer.MAX_VALUE - 5
        // incoming elements, the sum would wrap, so OutOfMemoryError is thrown instead.
        if (Integer.MAX_VALUE - currentSize < i) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + i;
        double[] array = this.values;
        if (newSize > array.length) {
            this.values = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(DoubleArrayList2.values, 0, this.values, this.size, DoubleArrayList2.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    public final void appendDouble(double d) {
        ensureMutable();
        int i = this.size;
        double[] array = this.values;
        if (i == array.length) {
            double[] grown = new double[ArrayGrowth.grow(i, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, i);
            this.values = grown;
        }
        double[] target = this.values;
        int i2 = this.size;
        this.size = i2 + 1;
        target[i2] = d;
    }

    /**
     * Valid indices are 0 through size - 1, so an empty list rejects every index.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(Prediction.builder(i, "Index:", ", Size:").append(this.size).toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleArrayList2)) {
            return super.equals(obj);
        }
        DoubleArrayList2 DoubleArrayList2 = (DoubleArrayList2) obj;
        if (this.size != DoubleArrayList2.size) {
            return false;
        }
        double[] otherValues = DoubleArrayList2.values;
        for (int i = 0; i < this.size; i++) {
            // Comparing bit patterns matches Double.equals rather than ==, so NaN equals NaN and
            // 0.0 differs from -0.0.
            if (Double.doubleToLongBits(this.values[i]) != Double.doubleToLongBits(otherValues[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Double.valueOf(this.values[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int index = 0; index < this.size; index++) {
            // Uses the List-style multiplier of 31 over each element's bit pattern, so lists that
            // are equal under equals produce equal hashes.
            i = (i * 31) + ProtoUtil.hashLong(Double.doubleToLongBits(this.values[index]));
        }
        return i;
    }

    @Override
    public final ProtoUtil.ResizableList mutableCopyWithCapacity(int i) {
        // The copy has exactly i slots and the same elements. A capacity below the current size
        // throws IllegalArgumentException.
        if (i >= this.size) {
            return new DoubleArrayList2(Arrays.copyOf(this.values, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // Removes elements from i inclusive to i2 exclusive by shifting the tail left. For
        // example, with size 5 and range 1 to 3, two elements are copied from index 3 to index 1
        // and size becomes 3. Only i2 < i is rejected here.
        if (i2 >= i) {
            double[] array = this.values;
            System.arraycopy(array, i2, array, i, this.size - i2);
            this.size -= i2 - i;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        checkIndex(i);
        double[] array = this.values;
        double d = array[i];
        // Replaces the value in place and leaves modCount unchanged, since the size stays the
        // same.
        array[i] = doubleValue;
        return Double.valueOf(d);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
