/*
 * Adds nothing to BufferDecoder; it only gives that behavior a final subtype.
 */
package unnamed;

public final class ByteBufferHolder extends BufferDecoder {
}
