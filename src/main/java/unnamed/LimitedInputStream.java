/*
 * Wraps a source stream and, once mark is called, caps how many bytes may be read or skipped at
 * the mark's read limit, so reads stay within the range reset can return to. markLimit holds the
 * remaining allowance. Each request is trimmed by clampToLimit, and consume deducts what the
 * source actually delivered. reset restores the uncapped state.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE marks that no mark is active; it is kept apart from 0, which means the
     * allowance is used up.
     */
    public int markLimit = Integer.MIN_VALUE;

    public LimitedInputStream(SourceInputStream source) {
        super(source);
    }

    public final long clampToLimit(long requested) {
        int limit = this.markLimit;
        // Gives -1 when the allowance is spent, and the request unchanged when there is no mark or
        // the request fits; otherwise it gives the remaining allowance. E.g. limit 5 with request
        // 8 gives 5, and limit 0 gives -1.
        return limit == 0 ? -1L : (limit == Integer.MIN_VALUE || requested <= ((long) limit)) ? requested : (long) limit;
    }

    public final void consume(long count) {
        int limit = this.markLimit;
        // A count of -1 (end of stream) is not deducted, so hitting the end leaves the allowance
        // as it was.
        if (limit == Integer.MIN_VALUE || count == -1) {
            return;
        }
        this.markLimit = (int) (((long) limit) - count);
    }

    @Override
    public final int available() throws IOException {
        int limit = this.markLimit;
        // With a mark active, this never reports more bytes than the remaining allowance.
        return limit == Integer.MIN_VALUE ? super.available() : Math.min(limit, super.available());
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.markLimit = readLimit;
    }

    @Override
    public final int read() throws IOException {
        // With the allowance spent, end of stream is reported without calling the source.
        if (clampToLimit(1L) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1);
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        this.markLimit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long count) throws IOException {
        long clampToLimit = clampToLimit(count);
        // When nothing may be skipped, 0 is returned and the source is not called.
        if (clampToLimit == -1) {
            return 0L;
        }
        long skip = super.skip(clampToLimit);
        consume(skip);
        return skip;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // E.g. length 100 with 30 bytes left reads at most 30 bytes; consume then subtracts the
        // count actually read, and nothing if the source returned -1.
        int clampToLimit = (int) clampToLimit(length);
        if (clampToLimit == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, clampToLimit);
        consume(read);
        return read;
    }
}
