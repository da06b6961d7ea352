package unnamed

/**
 * Runs the repository's sync when invoked.
 */
class RepositorySyncLambda(
    private val repository: ScreenSyncRepository,
) {
    /**
     * Suspends until sync returns; any exception thrown by sync reaches the caller.
     */
    suspend operator fun invoke() {
        repository.sync()
    }
}
