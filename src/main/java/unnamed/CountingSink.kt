/*
 * Okio sink that forwards every call to a delegate and keeps a running total of the bytes written
 * through it.
 */
package unnamed

import java.io.IOException

import okio.Buffer
import okio.Sink
import okio.Timeout

class CountingSink(val delegate: Sink) : Sink {
    var bytesWritten: Long = 0
    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
        // Added only after the delegate's write returns, so a write that throws leaves the total
        // unchanged.
        bytesWritten += byteCount
    }
}
