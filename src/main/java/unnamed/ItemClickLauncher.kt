package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Item handler. Launches a job in the captured [scope] and, when that job
 * finishes, hands the clicked item to [LazyBuilderOrErrorHandler].
 */
internal class ItemClickLauncher(
    private val scope: CoroutineScope,
    private val viewModel: ScreenSyncRepository,
    private val onComplete: () -> Unit,
    private val navigator: MutableState3,
    private val dialogs: SocialActionViewModel,
) : (GenericBottomSheetListCompose) -> Unit {
    override fun invoke(clickedItem: GenericBottomSheetListCompose) {
        val job = scope.launch { viewModel.processItemClick() }
        // Fires once whether processItemClick finishes, fails or is cancelled. If the job is
        // already done, the handler runs immediately.
        job.invokeOnCompletion(LazyBuilderOrErrorHandler(clickedItem, onComplete, navigator, viewModel, dialogs, 0))
    }
}
