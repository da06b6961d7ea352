package unnamed

class ReloadSuspendAction(
    private val viewModel: SyncRepository2,
) {
    /**
     * Suspends until reload() returns, so callers can await it.
     */
    suspend operator fun invoke() {
        viewModel.reload()
    }
}
