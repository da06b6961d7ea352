/*
 * Subclasses combine a list of WorkManager Data into one Data.
 */
package unnamed

import androidx.work.Data

abstract class DataMerger {
    abstract fun merge(list: List<Data>): Data
}
