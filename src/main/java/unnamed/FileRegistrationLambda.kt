/*
 * Produces the DataStore's file and records its absolute path in the shared activePaths set. A
 * second caller that produces the same path gets an IllegalStateException instead of also using
 * that file.
 */
package unnamed

import java.io.File

class FileRegistrationLambda(
    @JvmField val dataStoreHolder: DataStoreHolder<Any>,
) : () -> File {

    override fun invoke(): File {
        val file = dataStoreHolder.produceFile.invoke() as File
        val absolutePath = file.absolutePath
        // The check and the add both run under DataStoreHolder.lock, so two callers cannot both
        // pass the contains check for the same path.
        synchronized(DataStoreHolder.lock) {
            val activePaths = DataStoreHolder.activePaths
            if (activePaths.contains(absolutePath)) {
                throw IllegalStateException("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).".toString())
            }
            activePaths.add(absolutePath)
        }
        return file
    }
}
