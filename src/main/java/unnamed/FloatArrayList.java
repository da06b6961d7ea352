/*
 * A growable list of primitive floats, backed by an array plus a count of used slots. Reads box
 * values through get, while addFloat appends without boxing. Each mutator first checks that the
 * list is mutable. add(int, Object), addAll, remove and removeRange also bump modCount.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends MutableListBase implements RandomAccess, PrimitiveFloatList {
    /**
     * Slots from size up to array.length are spare capacity and hold no list elements.
     */
    public float[] array;
    public int size;

    static {
        new FloatArrayList(new float[0], 0).isMutable = false;
    }

    public FloatArrayList() {
        // Starts with room for 10 elements before the first growth.
        this(new float[10], 0);
    }

    public FloatArrayList(float[] fArr, int i) {
        this.array = fArr;
        this.size = i;
    }

    public final void addFloat(float f) {
        ensureIsMutable();
        int i = this.size;
        float[] fArr = this.array;
        // The array is full, so it is replaced by a larger one whose length ArrayGrowth.grow
        // computes from the current size. The old contents are copied over before the append.
        if (i == fArr.length) {
            float[] fArr2 = new float[ArrayGrowth.grow(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.array = fArr2;
        }
        float[] fArr3 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        fArr3[i2] = f;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(MessageFormatter2.startMessage(i, "Index:", ", Size:").append(this.size).toString());
        }
    }

    @Override
    public final boolean add(Object obj) {
        addFloat(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final void add(int i, Object obj) {
        float fFloatValue = ((Float) obj).floatValue();
        ensureIsMutable();
        int i2;
        // The index may equal size, which appends at the end.
        if (i < 0 || i > (i2 = this.size)) {
            throw new IndexOutOfBoundsException(MessageFormatter2.startMessage(i, "Index:", ", Size:").append(this.size).toString());
        }
        float[] fArr = this.array;
        // When there is spare room, the tail shifts right by one in place. For example, with size
        // 3 and index 1, elements 1..2 move to 2..3.
        if (i2 < fArr.length) {
            System.arraycopy(fArr, i, fArr, i + 1, i2 - i);
        } else {
            // When full, the head and tail are copied into a bigger array, leaving a gap at index
            // i for the new value.
            float[] fArr2 = new float[ArrayGrowth.grow(i2, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            System.arraycopy(this.array, i, fArr2, i + 1, this.size - i);
            this.array = fArr2;
        }
        this.array[i] = fFloatValue;
        this.size++;
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = Charsets2.CHARSET;
        collection.getClass();
        // Any other collection type is handled by the superclass. A FloatArrayList is bulk-copied
        // below.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int i = floatArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards the int sum i2 + i. If the total would pass Integer.MAX_VALUE, it throws instead
        // of wrapping negative.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        float[] fArr = this.array;
        if (i3 > fArr.length) {
            // Grows to exactly the required size, with no extra slack.
            this.array = Arrays.copyOf(fArr, i3);
        }
        System.arraycopy(floatArrayList.array, 0, this.array, this.size, floatArrayList.size);
        this.size = i3;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] fArr = floatArrayList.array;
        for (int i = 0; i < this.size; i++) {
            // Compares bit patterns, so NaN equals NaN but 0.0f and -0.0f differ. hashCode uses
            // the same bits to stay consistent.
            if (Float.floatToIntBits(this.array[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Float.valueOf(this.array[i]);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash over float bits. An empty list hashes to 1.
        int iFloatToIntBits = 1;
        for (int i = 0; i < this.size; i++) {
            iFloatToIntBits = (iFloatToIntBits * 31) + Float.floatToIntBits(this.array[i]);
        }
        return iFloatToIntBits;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float fFloatValue = ((Float) obj).floatValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Uses primitive ==, so a NaN is never found and -0.0f matches 0.0f. This differs from
            // equals.
            if (this.array[i2] == fFloatValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        ensureIndexInRange(i);
        float[] fArr = this.array;
        float f = fArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift.
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        this.size--;
        modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureIsMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        float[] fArr = this.array;
        // The tail from i2 slides down to i. For example, with size 5 and range [1,3), elements 3
        // and 4 move to slots 1 and 2, leaving size 3.
        System.arraycopy(fArr, i2, fArr, i, this.size - i2);
        this.size -= i2 - i;
        modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        float fFloatValue = ((Float) obj).floatValue();
        ensureIsMutable();
        ensureIndexInRange(i);
        float[] fArr = this.array;
        float f = fArr[i];
        fArr[i] = fFloatValue;
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Charsets2.ProtoList mutableCopyWithCapacity(int i) {
        // The new capacity must hold every current element. Arrays.copyOf pads the extra slots
        // with zeros.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new FloatArrayList(Arrays.copyOf(this.array, i), this.size);
    }
}
