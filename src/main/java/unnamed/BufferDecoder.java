/*
 * Base for decoders that read a request's ByteBuffer: decode checks the buffer's shape, then hands
 * it to the subclass.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class BufferDecoder {
    public BufferDecoder() {
    }

    public DecodedMetadata decode(DecodeRequest request) {
        ByteBuffer buffer = request.buffer;
        buffer.getClass();
        // The buffer must be at position 0 and backed by an array at offset 0, so subclasses can
        // read its array from index 0.
        Assertions.check(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return decodeBuffer(request, buffer);
    }

    public abstract DecodedMetadata decodeBuffer(DecodeRequest request, ByteBuffer buffer);

    public BufferDecoder(int i) {
    }
}
