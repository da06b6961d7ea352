/*
 * Closeable contract with a no-op close and a suspending request processor.
 */
package unnamed

import java.io.Closeable

interface AsyncCloseable : Closeable {

    override fun close() {}

    suspend fun process(request: HttpRequest): Any?
}
