/*
 * Reads an InputStream to its end into one byte array. readAllBytes fills a deque of growing
 * chunks, filling each chunk completely before allocating the next, so only the last chunk can be
 * partly filled. joinChunks then copies exactly the bytes read into one array. Input longer than
 * the cap of 2147483639 bytes makes readAllBytes throw OutOfMemoryError rather than return
 * truncated data.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public final class ByteStreams {
    /**
     * Copies chunks in deque order into one array of totalLength bytes and returns the first chunk
     * itself when it alone has that length. An empty deque gives an empty array. If the chunks
     * hold fewer than totalLength bytes, remove() throws.
     */
    public static byte[] joinChunks(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) chunks.remove();
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] chunk = (byte[]) chunks.remove();
            int count = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, count);
            remaining -= count;
        }
        return result;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ArrayDeque chunks = new ArrayDeque(20);
        // Integer.highestOneBit(0) is 0, so initialSize is 128 and the first chunk holds 128
        // bytes.
        int highestBit = Integer.highestOneBit(0);
        int doubled = highestBit + highestBit;
        int initialSize = Math.max(128, doubled);
        int maxLength = 2147483639;
        int chunkSize = Math.min(8192, initialSize);
        int totalRead = 0;
        // Chunk sizes run 128, 512, 2048, 8192, 16384, and then keep doubling, saturating instead
        // of overflowing.
        while (totalRead < maxLength) {
            // Shortens the last chunk so the total never passes the cap.
            int size = Math.min(chunkSize, maxLength - totalRead);
            byte[] buffer = new byte[size];
            chunks.add(buffer);
            int offset = 0;
            while (offset < size) {
                int read = inputStream.read(buffer, offset, size - offset);
                if (read == -1) {
                    // totalRead counts only filled bytes, so joinChunks drops the unfilled tail of
                    // the current buffer.
                    return joinChunks(chunks, totalRead);
                }
                offset += read;
                totalRead += read;
            }
            // small chunks grow fourfold, larger ones double
            chunkSize = MathUtils.toIntSaturated((long) chunkSize * (chunkSize < 4096 ? 4 : 2));
        }
        // At exactly the cap, one more readable byte means the data cannot fit in an array.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(chunks, 2147483639);
    }

    static {
        new OutputStream() {
            @Override
            public final String toString() {
                return "ByteStreams.nullOutputStream()";
            }

            @Override // java.io.OutputStream
            public final void write(byte[] bytes) {
                bytes.getClass();
            }

            @Override // java.io.OutputStream
            public final void write(byte[] bytes, int offset, int length) {
                bytes.getClass();
                Checks.checkPositionIndexes(offset, offset + length, bytes.length);
            }

            @Override // java.io.OutputStream
            public final void write(int value) {
            }
        };
    }
}
