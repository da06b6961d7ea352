package unnamed

class CollectionSuspendLambda(val viewModel: SyncRepository2) {

    /**
     * Exceptions from sync propagate to the caller unchanged.
     */
    suspend fun execute() {
        viewModel.sync()
    }
}
