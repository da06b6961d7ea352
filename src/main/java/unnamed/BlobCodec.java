/*
 * Decodes a buffer into a single BlobRecord made of two strings, two longs and the bytes that
 * follow them as a payload.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class BlobCodec extends BufferDecoder {
    /**
     * Fields are read in a fixed order. The getClass calls throw NullPointerException if either
     * string read returns null. The payload is copied from the current position up to limit, so
     * the record keeps its own bytes.
     */
    public static BlobRecord decodeRecord(OpusPacketBuffer opusPacketBuffer) {
        String first = opusPacketBuffer.readString();
        first.getClass();
        String second = opusPacketBuffer.readString();
        second.getClass();
        long firstValue = opusPacketBuffer.readLong();
        long secondValue = opusPacketBuffer.readLong();
        byte[] data = opusPacketBuffer.data;
        int start = opusPacketBuffer.position;
        return new BlobRecord(first, second, firstValue, secondValue, Arrays.copyOfRange(data, start, opusPacketBuffer.limit));
    }

    @Override
    public final fZ1 decodeBuffer(InputPacket inputPacket, ByteBuffer byteBuffer) {
        // Decodes from the buffer's backing array, read up to its limit, and wraps the one record
        // in an fZ1.
        return new fZ1(new fZ1.b[]{decodeRecord(new OpusPacketBuffer(byteBuffer.array(), byteBuffer.limit()))});
    }

    public BlobCodec() {
        super(0);
    }
}
