package unnamed

import java.io.File

/**
 * Deletes a note's or an attachment's local file; a null path or a missing file is a no-op.
 */
class DeleteFileCoroutine(private val path: String?) {
    fun run() {
        if (path != null) File(path).delete()
    }
}
