/*
 * Wraps the repository's sync as a suspending call that completes when sync returns.
 */
package unnamed

class SuspendInvokeLambda(private val repository: ScreenSyncRepository) {
    suspend operator fun invoke() {
        repository.sync()
    }
}
