package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemClickHandler(
    private val scope: CoroutineScope,
    val viewModel: SyncRepository2,
    private val onComplete: (Boolean) -> Unit,
    private val selectedState: ValueHolder<Boolean>
) : (SingleSelectionBottomSheetComposeList) -> Unit {
    override fun invoke(clickedItem: SingleSelectionBottomSheetComposeList) {
        // The completion handler runs whether the refresh finishes, fails or is cancelled, and it
        // gets the clicked item.
        scope
            .launch(block = RefreshTask(viewModel, null))
                .invokeOnCompletion(ErrorLabelHandler(onComplete, clickedItem, viewModel, selectedState))
    }
}
