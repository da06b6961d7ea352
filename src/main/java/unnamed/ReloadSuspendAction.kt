/*
 * Wraps ScreenSyncRepository.reload in a suspending callable object.
 */
package unnamed

class ReloadSuspendAction(
    private val viewModel: ScreenSyncRepository,
) {
    suspend operator fun invoke() {
        viewModel.reload()
    }
}
