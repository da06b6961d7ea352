/*
 * Invoking this suspends while the screen repository performs a sync.
 */
package unnamed

class SyncDataLambda(private val repository: ScreenSyncRepository) {
    suspend operator fun invoke() {
        repository.sync()
    }
}
