/*
 * Wraps a buffered source so it can be drained into a buffer, then closed.
 */
package unnamed

import okio.Buffer
import okio.BufferedSource

@JvmInline
value class SourceResponseBody(val source: BufferedSource) : AutoCloseable {
  fun readAllInto(buffer: Buffer) {
    source.readAll(buffer)
  }
  override fun close() = source.close()
}
