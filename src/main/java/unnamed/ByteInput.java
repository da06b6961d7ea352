/*
 * Tracks read limits over a slice of a byte array. LimitedByteInput records where the slice starts
 * and ends, and pushLimit narrows the current limit. It then moves bufferEnd and bufferPos so that
 * the part of the buffer past the new limit is held back, and returns the limit it replaced.
 */
package unnamed;

public abstract class ByteInput {
    public static final class LimitedByteInput extends ByteInput {
        /**
         * Starts at Integer.MAX_VALUE, so any first limit that passes the sign checks fits under
         * it.
         */
        public int currentLimit = Integer.MAX_VALUE;
        public final int startOffset;
        public final int bufferEnd1;
        public int bufferEnd;
        public int bufferPos;

        /**
         * Sets bufferEnd to off plus len and both offset fields to off; buf and immutable are not
         * stored, and bufferPos starts at 0.
         */
        public LimitedByteInput(byte[] buf, int off, int len, boolean immutable) {
            this.bufferEnd = len + off;
            this.bufferEnd1 = off;
            this.startOffset = off;
        }

        public final int pushLimit(int byteLimit) throws InvalidDataException {
            if (byteLimit < 0) {
                throw new InvalidDataException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
            }
            // The limit is measured from startOffset; bufferEnd1 and startOffset both hold off, so
            // limit here equals byteLimit.
            int limit = bufferEnd1 - startOffset + byteLimit;
            if (limit < 0) {
                throw new InvalidDataException("Failed to parse the message.");
            }
            int lastLimit = this.currentLimit;
            // A new limit may only narrow the current one; one that reaches past it throws a
            // truncated-message error.
            if (limit > lastLimit) {
                throw InvalidDataException.truncatedMessage();
            }
            this.currentLimit = limit;
            int newBufferEnd = bufferEnd + bufferPos;
            bufferEnd = newBufferEnd;
            int bufferEnds = newBufferEnd - startOffset;
            int currentLimit = this.currentLimit;

            // Example: startOffset 0, bufferEnd 100, bufferPos 0, byteLimit 30 gives limit 30 and
            // bufferEnds 100 > 30, so bufferPos becomes 70 and bufferEnd 30.
            if (bufferEnds > currentLimit) {
                // Limit is in current buffer.
                bufferPos = bufferEnds - currentLimit;
                bufferEnd = newBufferEnd - bufferPos;
            } else {
                bufferPos = 0;
            }
            return lastLimit;
        }
    }
}
