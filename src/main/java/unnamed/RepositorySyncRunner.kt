/*
 * A suspending wrapper that runs one repository sync when invoked.
 */
package unnamed

class RepositorySyncRunner(private val repository: ScreenSyncRepository) {

    suspend operator fun invoke() {
        repository.sync()
    }
}
