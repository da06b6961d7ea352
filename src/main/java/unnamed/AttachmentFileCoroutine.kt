package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Drops the local copy of a goal's attachment (the picked file's copy in the cache) once it is uploaded or taken
 * off the list; a path that names no local file (a portal ReadFile path) is left alone.
 */
class AttachmentFileCoroutine(private val fragment: GoalAttachmentsFragment, private val path: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        File(path).takeIf { it.isFile }?.delete()
    }
}
