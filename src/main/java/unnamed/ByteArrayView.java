/*
 * Byte string backed directly by a whole byte array, starting at getOffset() and spanning size()
 * bytes. Equality against another ByteArrayView checks cached hashes first and then compares
 * bytes, while other ByteString kinds are asked to compare themselves against this one. writeTo
 * and partialHash read the same offset-based window that equals uses.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public class ByteArrayView extends LeafByteString {

    public final byte[] bytes;

    public ByteArrayView(byte[] bytes) {
        // Rejecting null here keeps the final array reference non-null for every later read.
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    // View of the first 47 bytes.
    @Override
    public final ByteArrayView substring() {
        // The result of checkRange is used as the slice length; a zero length returns the shared
        // EMPTY instance instead of a new slice.
        final int length = ByteString.checkRange(0, 47, size());

        if (length == 0) {
            return ByteString.EMPTY;
        }

        return new ByteArraySlice(bytes, getOffset(), length);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString)) {
            return false;
        }
        if (size() != ((ByteString) other).size()) {
            return false;
        }
        // Two empty strings of equal size are equal without touching any bytes.
        if (size() == 0) {
            return true;
        }

        if (other instanceof ByteArrayView) {
            ByteArrayView otherAsLiteral = (ByteArrayView) other;
            // A hash of 0 is treated as unknown: only when both hashes are nonzero and differ does
            // this return false early.
            int thisHash = hash;
            int thatHash = otherAsLiteral.hash;
            if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
                return false;
            }
            int length = size();
            if (length > otherAsLiteral.size()) {
                throw new IllegalArgumentException("Length too large: " + length + size());
            }
            if (length > otherAsLiteral.size()) {
                throw new IllegalArgumentException(TextJoiner.join("Ran off end of other: 0, ", length, otherAsLiteral.size(), ", "));
            }
            // Both arrays are walked from their own offsets over length bytes, stopping at the
            // first mismatch.
            int thisLimit = getOffset() + length;
            int thisIndex = getOffset();
            int otherIndex = otherAsLiteral.getOffset();
            while (thisIndex < thisLimit) {
                if (bytes[thisIndex] != otherAsLiteral.bytes[otherIndex]) {
                    equal = false;
                    break;
                }
                thisIndex++;
                otherIndex++;
            }
            return equal;
        } else {
            // The other object's equals decides, so the comparison follows that type's own rules.
            return other.equals(this);
        }
    }

    @Override
    public final void writeTo(ProtoOutput.Writer writer) throws IOException {
        writer.writeRawBytes(bytes, getOffset(), size());
    }

    @Override
    public byte byteAtInternal(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public final int partialHash(int h, int length) {
        // Folds length bytes starting at getOffset() into h as h*31+b, with bytes sign-extended;
        // e.g. h=1 and bytes {2, -1} give (1*31+2)*31-1 = 1022.
        int offset = getOffset();
        Charset utf8 = Charsets.UTF8;
        for (int i = offset; i < offset + length; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }

    // Array offset in bytes.
    public int getOffset() {
        // Returns 0 in this class; a subclass overriding it shifts every read in equals, writeTo
        // and partialHash.
        return 0;
    }
}
