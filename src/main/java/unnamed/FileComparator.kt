/*
 * Sorts files in ascending order of the value FileSizeProvider.fileIndex gives for each file with
 * the stored extractor.
 */
package unnamed

import java.io.File

class FileComparator<T>(private val keyExtractor: FileSizeProvider) : Comparator<File> {
    override fun compare(file1: File, file2: File): Int {
        return compareValues(
            FileSizeProvider.fileIndex(keyExtractor, file1),
            FileSizeProvider.fileIndex(keyExtractor, file2)
        )
    }
}
