/*
 * Copies an input stream into a file in 4096-byte chunks and returns the file, closing both
 * streams through use.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class StreamToFileCopier(
    private val stream: InputStream?,
    private val file: File
) {

    /**
     * Any exception is printed and swallowed, so the returned file may be partial. A null stream
     * reads as -1 at once, which leaves the file empty, because FileOutputStream truncates it.
     */
    suspend fun copy(): File = file.apply {
        try {
            stream.use { input ->
                val outputStream = FileOutputStream(this)
                outputStream.use { outputStream ->
                    val buffer = ByteArray(4096)
                    var bytesRead = input?.read(buffer) ?: -1
                    while (bytesRead >= 0) {
                        outputStream.write(buffer, 0, bytesRead)
                        bytesRead = input?.read(buffer) ?: -1
                    }
                    outputStream.flush()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
