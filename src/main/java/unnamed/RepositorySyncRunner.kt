package unnamed

class RepositorySyncRunner(private val repository: SyncRepository2) {

    suspend operator fun invoke() {
        // Suspends until the repository sync returns; failures propagate to the caller.
        repository.sync()
    }
}
