/*
 * Chunk variant that carries its data in a single ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferChunk extends BufferSource.Chunk
{
    public final ByteBuffer buffer;

    public ByteBufferChunk(ByteBuffer byteBuffer)
    {
        this.buffer = byteBuffer;
    }
}
