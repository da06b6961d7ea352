/*
 * A read-only view of a window inside a shared byte array. The constructor checks that offset plus
 * length fits the array, and each read adds the stored offset to a slice-relative index before
 * touching the backing bytes.
 */
package unnamed;

public final class ByteArraySlice extends ByteArrayString {
    public final int length;
    public final int offset;

    public ByteArraySlice(byte[] data, int offset, int length) {
        super(data);
        int end = offset + length;
        // The range [offset, offset + length) is checked against the array length before it is
        // stored; e.g. offset 4 and length 3 on an 8-byte array give end 7, which fits.
        ByteString3.checkRange(offset, end, data.length);
        this.offset = offset;
        this.length = length;
    }

    @Override // unnamed.ByteString3
    public final byte byteAt(int index) {
        int size = this.length;
        // The check is against the slice length, not the array length, so index 3 on a 3-byte
        // slice fails even when the array holds more bytes.
        ByteString3.checkIndex(index, size);
        return this.bytes[this.offset + index];
    }

    @Override // unnamed.ByteString3
    public final void copyTo(int sourceOffset, byte[] target, int targetOffset, int count) {
        // Nothing is checked here; callers must keep sourceOffset and count inside the slice,
        // because the offset shift alone would let a copy reach bytes past it.
        System.arraycopy(this.bytes, this.offset + sourceOffset, target, targetOffset, count);
    }

    @Override // unnamed.ByteString3
    public final int getOffset() {
        return this.offset;
    }

    @Override // unnamed.ByteString3
    public final byte unsafeByteAt(int index) {
        // Performs no check, unlike byteAt; callers must keep index within [0, length).
        return this.bytes[this.offset + index];
    }

    @Override // unnamed.ByteString3
    public final int size() {
        return this.length;
    }
}
