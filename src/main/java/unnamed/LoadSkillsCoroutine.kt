package unnamed

internal class LoadSkillsCoroutine (private val viewModel: SyncRepository2) {
    /**
     * Delegates entirely to sync(); any exception from it reaches the caller.
     */
    suspend operator fun invoke() {
        viewModel.sync();
    }
}
