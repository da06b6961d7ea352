package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ItemClickHandler3(
    private val scope: CoroutineScope,
    private val viewModel: ScreenSyncRepository,
    private val primaryAction: ValueHolder<GenericBottomSheetListCompose?>,
    private val secondaryAction: ValueHolder<GenericBottomSheetListCompose?>,
) : (GenericBottomSheetListCompose) -> Unit {
    override fun invoke(clickedItem: GenericBottomSheetListCompose) {
        // Each click launches a RetryJob; the UnfollowOfflineErrorHandler built for the clicked item
        // runs once that job ends, whether completed, failed or cancelled.
        scope.launch(block = RetryJob(viewModel)).apply {
            invokeOnCompletion(
                UnfollowOfflineErrorHandler(
                    item = clickedItem,
                    primaryAction = primaryAction,
                    viewModel = viewModel,
                    secondaryAction = secondaryAction,
                ),
            )
        }
    }
}
