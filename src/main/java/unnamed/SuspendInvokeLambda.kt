package unnamed

class SuspendInvokeLambda(private val repository: SyncRepository2) {
    /**
     * Suspends until the sync finishes; exceptions from sync reach the caller.
     */
    suspend operator fun invoke() {
        repository.sync()
    }
}
