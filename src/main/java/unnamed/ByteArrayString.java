/*
 * Wraps a byte array as an immutable byte string in the Comparison/ByteString3 hierarchy, reading
 * from the index getOffset() returns, which is 0 here. Reads, hashing, UTF-8 checks, copying and
 * writing all go straight to the array. substring hands the same array to a ByteArraySlice with an
 * absolute start. equals checks size, then cached hashes, then the bytes through compareRange.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public class ByteArrayString extends Comparison {
    public final byte[] bytes;

    public ByteArrayString(byte[] bytes) {
        super(0);
        // Calling getClass() on the argument throws NullPointerException at construction when the
        // array is null.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public final boolean compareRange(Comparison other, int offset, int length) {
        if (length > other.size()) {
            StringBuilder stringBuilder = new StringBuilder("Length too large: ");
            stringBuilder.append(length);
            stringBuilder.append(size());
            throw new IllegalArgumentException(stringBuilder.toString());
        }
        // i is the exclusive end in other; for example offset 2 and length 3 against a 4-byte
        // other gives 5 > 4, so it throws.
        int i = offset + length;
        if (i > other.size()) {
            int size = other.size();
            StringBuilder stringBuilder2 = StringBuilders.join(offset, "Ran off end of other: ", ", ", length, ", ");
            stringBuilder2.append(size);
            throw new IllegalArgumentException(stringBuilder2.toString());
        } else if (other instanceof ByteArrayString) {
            ByteArrayString byteArrayString = (ByteArrayString) other;
            int offset2 = getOffset() + length;
            int offset3 = getOffset();
            int offset4 = byteArrayString.getOffset() + offset;
            while (offset3 < offset2) {
                if (this.bytes[offset3] != byteArrayString.bytes[offset4]) {
                    return false;
                }
                offset3++;
                offset4++;
            }
            return true;
        } else {
            // Any other byte string is compared by slicing both sides and using equals on the
            // slices.
            return other.substring(offset, i).equals(substring(0, length));
        }
    }

    /**
     * Every index computation in this class adds this value, so here the array is read from
     * position 0.
     */
    public int getOffset() {
        return 0;
    }

    @Override
    public byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public byte unsafeByteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteString3)) {
            return false;
        }
        if (size() != ((ByteString3) obj).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        if (obj instanceof ByteArrayString) {
            ByteArrayString byteArrayString = (ByteArrayString) obj;
            // A hash of 0 counts as not yet computed, so differing hashes rule out equality only
            // when both are nonzero.
            int i = this.hash;
            int i2 = byteArrayString.hash;
            if (i == 0 || i2 == 0 || i == i2) {
                return compareRange(byteArrayString, 0, size());
            }
            return false;
        }
        // A byte string not backed by an array decides equality itself.
        return obj.equals(this);
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public void copyTo(int i, byte[] bArr, int i2, int i3) {
        System.arraycopy(this.bytes, i, bArr, i2, i3);
    }

    @Override
    public final int partialHash(int i, int i2, int i3) {
        int offset = getOffset() + i2;
        Charset charset = WireEncoding.CHARSET;
        for (int i4 = offset; i4 < offset + i3; i4++) {
            i = (i * 31) + this.bytes[i4];
        }
        return i;
    }

    @Override
    public final int partialIsValidUtf8(int i, int i2, int i3) {
        int offset = getOffset() + i2;
        // Passes the incoming state and the absolute range [offset, offset+i3) to the shared
        // validator.
        return Utf8Validation.processor.partialValidate(i, this.bytes, offset, i3 + offset);
    }

    @Override
    public final ByteString3 substring(int i, int i2) {
        // checkRange yields the slice length; an empty range returns the shared EMPTY instead of a
        // new slice.
        int length = ByteString3.checkRange(i, i2, size());
        if (length == 0) {
            return ByteString3.EMPTY;
        }
        return new ByteArraySlice(this.bytes, getOffset() + i, length);
    }

    @Override
    public final String toStringInternal(Charset charset) {
        return new String(this.bytes, getOffset(), size(), charset);
    }

    @Override
    public final void writeTo(CodedWriter codedWriter) throws IOException {
        codedWriter.writeBytes(this.bytes, getOffset(), size());
    }

    @Override
    public final boolean isValidUtf8() {
        int offset = getOffset();
        return Utf8Validation.isValidUtf8(this.bytes, offset, size() + offset);
    }
}
