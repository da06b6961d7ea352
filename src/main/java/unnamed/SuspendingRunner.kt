/*
 * Runs one suspending sync on the given repository.
 */
package unnamed

class SuspendingRunner(private val worker: ScreenSyncRepository) {
    suspend fun run() {
        worker.sync()
    }
}
