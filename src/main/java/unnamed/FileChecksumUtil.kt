/*
 * Computes a file's MD5 digest as a single-line Base64 string, or returns null when reading or
 * hashing throws.
 */
package unnamed

import java.io.File
import android.util.Base64
import java.io.IOException
import java.security.MessageDigest
import timber.log.Timber

object FileChecksumUtil {

    fun calculateMd5(filePath: String): String? {
        var checksum: String? = null
        try {
            val file = File(filePath)
            // The whole file is read into memory, so memory use grows with file size.
            val bytes = file.readBytes()
            val md5Bytes = MessageDigest.getInstance("MD5").digest(bytes)
            // NO_WRAP keeps the 16-byte digest as one 24-character string with no line breaks.
            checksum = Base64.encodeToString(md5Bytes, Base64.NO_WRAP)
        } catch (e: IOException) {
            Timber.v("Exception caught in FileUploadWorker ==>> calculateMD5Digest ==>> ${e.message}")
        } catch (e: Exception) {
            Timber.v("Exception caught in FileUploadWorker ==>> calculateMD5Digest ==>> ${e.message}")
        }
        // A null result means an exception was logged.
        return checksum
    }
}
