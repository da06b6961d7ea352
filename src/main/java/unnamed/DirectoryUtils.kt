/*
 * Lists the paths of the regular files directly inside one directory, skipping subdirectories and
 * not recursing.
 */
package unnamed

import java.io.File

object DirectoryUtils {
    fun listFilePaths(directoryPath: String): List<String> {
        val fileList = mutableListOf<String>()
        val directory = File(directoryPath)

        if (directory.exists() && directory.isDirectory) {
            val files = directory.listFiles()
            // listFiles may return null, which also leaves the list empty.
            files?.filter { it.isFile }
                ?.map { it.path }?.let {
                    fileList.addAll(it)
                }
        }

        return fileList
    }
}
