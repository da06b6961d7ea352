/*
 * A final subclass of BufferDecoder that declares no members of its own.
 */
package unnamed;

public final class ByteBufferSink extends BufferDecoder {
}
