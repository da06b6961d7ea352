package unnamed

import java.io.File
import java.io.IOException

object FileChecksumUtil {

    /**
     * Reads the whole file into memory at once. Returns null, after logging, if reading or hashing
     * throws.
     */
    fun calculateMd5(filePath: String): String? {
        var checksum: String? = null
        try {
            val file = File(filePath)
            val bytes = file.readBytes()
            val md5Bytes = HashFunctions.Md5Holder.MD5.hashBytes(bytes)
            checksum = ByteEncoding.DEFAULT.encode(md5Bytes.asBytes())
        } catch (e: IOException) {
            Logger3.forest.verbose("Exception caught in FileUploadWorker ==>> calculateMD5Digest ==>> ${e.message}")
        } catch (e: Exception) {
            Logger3.forest.verbose("Exception caught in FileUploadWorker ==>> calculateMD5Digest ==>> ${e.message}")
        }
        return checksum
    }
}
