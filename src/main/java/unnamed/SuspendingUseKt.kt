/*
 * Copies a SourceBody fully into a new okio Buffer; use closes the source even on failure.
 */
package unnamed

import okio.Buffer

suspend fun readToBuffer(source: SourceBody): Buffer = source.use { Buffer().apply { source.writeTo(buffer = this) } }
