/*
 * Wraps an already open okio BufferedSource as a BufferSource that can be closed and then refuses
 * further use. metadata and fileSystem are plain getters. filePath and source first check under a
 * lock that close has not run, and throw IllegalStateException once it has.
 */
package unnamed

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

class ManagedFileSource(
    private var bufferedSource: BufferedSource?, private val fileSystem: FileSystem,
    private val metadata: BufferSource.Metadata
) : BufferSource {
    /**
     * closed and bufferedSource are read and written under lock after construction.
     */
    private var closed = false
    private val lock = Any()
    override fun metadata(): BufferSource.Metadata {
        return metadata
    }

    override fun fileSystem(): FileSystem {
        return fileSystem
    }

    override fun filePath(): Path? {
        synchronized(lock) {
            check(!closed) { "closed" }
        }
        return null
    }

    override fun source(): BufferedSource {
        synchronized(lock) {
            check(!closed) { "closed" }
            // Repeated calls return the same cached source, so all callers share one read
            // position.
            if (bufferedSource != null) return bufferedSource!!
            // no file backs this source, so opening one fails with a NullPointerException
            val resolved: Path? = null
            val fs: FileSystem = fileSystem
            return fs.source(resolved!!).buffer().also { bufferedSource = it }
        }
    }

    override fun close() {
        synchronized(lock) {
            closed = true
            if (bufferedSource != null) {
                // closes quietly; runtime exceptions still propagate
                try {
                    bufferedSource?.close()
                } catch (t: RuntimeException) {
                    throw t
                } catch (t: Exception) {
                }
            }
        }
    }
}
