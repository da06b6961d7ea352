package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemClickHandler2(
    private val scope: CoroutineScope,
    private val tracker: SheetState,
    private val expandedState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>
) : Function1<GenericBottomSheetListCompose, Unit> {
    override fun invoke(clickedItem: GenericBottomSheetListCompose) {
        val launchResult = scope.launch { tracker.hide() }
        // Runs whether hide finishes or not, and expandedState always becomes false. Cancellation
        // and normal completion clear both flags; any other failure sets errorState.
        launchResult.invokeOnCompletion { throwable ->
            expandedState.value = false
            if (throwable == null || throwable is CancellationException) {
                errorState.value = false
                loadingState.value = false
            } else {
                errorState.value = true
                loadingState.value = false
            }
        }
    }
}
