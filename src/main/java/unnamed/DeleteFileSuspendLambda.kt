/*
 * Deletes the file at path, returning true only if it existed and File.delete then succeeded.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.io.File

class DeleteFileSuspendLambda(
    private val path: String,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val file = File(path)
        return file.exists() && file.delete()
    }
}
