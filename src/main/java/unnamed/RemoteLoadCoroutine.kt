/*
 * Runs the view model's smart card detail fetch with false and both stored arguments.
 */
package unnamed

class RemoteLoadCoroutine(
    private val viewModel: SmartCardDetailViewModel,
    private val firstArg: String,
    private val secondArg: String,
) {

    suspend operator fun invoke() {
        viewModel.fetchSmartCardDetail(false, firstArg, secondArg)
    }
}
