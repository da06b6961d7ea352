package unnamed

class RepositorySyncTask(
    private val repository: SyncRepository2
) {
    /**
     * Suspends for as long as repository.sync() runs.
     */
    suspend fun run() {
        repository.sync()
    }
}
