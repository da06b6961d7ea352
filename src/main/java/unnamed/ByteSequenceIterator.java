/*
 * Walks the bytes of a ByteString3 from index 0 up to its size, which is read once at
 * construction. nextByte returns the current byte and advances; hasNext reports whether any
 * remain.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteSequenceIterator extends ByteIterator {
    public final ByteString3 bytes;
    public int position;
    public final int limit;

    public ByteSequenceIterator(ByteString3 byteString3) {
        this.bytes = byteString3;
        this.position = 0;
        this.limit = byteString3.size();
    }

    @Override // unnamed.ByteIterator
    public final byte nextByte() {
        int i = this.position;
        // Throws once position reaches the limit, for example on the sixth call for a five-byte
        // string.
        if (i >= this.limit) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.bytes.byteAt(i);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.limit;
    }
}
