/*
 * Encodes a session event with the shared SESSION_EVENT_ENCODER and returns the text as UTF-8
 * bytes.
 */
package unnamed

class SessionEventBytesMapper(private val encoder: SessionEncoder) : Mapper<SessionEvent, ByteArray> {
    override fun apply(item: SessionEvent): ByteArray {
        return SessionEvents.SESSION_EVENT_ENCODER.encode(item).toByteArray(charset = Charsets.UTF_8)
    }
}
