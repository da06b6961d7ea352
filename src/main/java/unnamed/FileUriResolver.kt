/*
 * Provides the count held by the thread-local holder in threadState as an Int, and converts
 * file-scheme URIs into File objects.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import java.io.File

class FileUriResolver : ValueProvider3 {
    override fun provideValue(): Int {
        return (threadState.get() as ThreadLocalHolder).count().toInt()
    }
    companion object {
        // @returns [File] represented by [uri]
        @JvmStatic
        fun uriToFile(uri: Uri): File {
            // Any other scheme, such as content, throws IllegalArgumentException, and so does a
            // null path.
            if (uri.scheme != ContentResolver.SCHEME_FILE) {
                throw IllegalArgumentException(uriErrorMessage(uri, "Uri lacks 'file' scheme: "))
            }
            return File(uri.path ?: throw IllegalArgumentException(uriErrorMessage(uri, "Uri path is null: ")))
        }
    }
}
