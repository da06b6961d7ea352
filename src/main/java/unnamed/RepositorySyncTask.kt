/*
 * Suspending wrapper that runs one sync on the given repository.
 */
package unnamed

class RepositorySyncTask(
    private val repository: ScreenSyncRepository
) {
    suspend fun run() {
        repository.sync()
    }
}
