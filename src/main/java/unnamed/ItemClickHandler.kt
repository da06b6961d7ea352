/*
 * Click callback for a single-selection bottom sheet that launches CollectionSuspendLambda on the
 * sheet state and, when that job ends, runs ErrorLabelHandler with the clicked item, sort callback
 * and selection state.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ItemClickHandler(
    private val scope: CoroutineScope,
    val viewModel: SheetState,
    private val onComplete: (SortOrder) -> Unit,
    private val selectedState: MutableState<Boolean>
) : (SingleSelectionBottomSheetComposeList) -> Unit {
    override fun invoke(clickedItem: SingleSelectionBottomSheetComposeList) {
        // invokeOnCompletion fires on normal completion, failure or cancellation alike, so the
        // handler runs in every case.
        scope
            .launch { CollectionSuspendLambda(viewModel).execute() }
                .invokeOnCompletion(ErrorLabelHandler(onComplete, clickedItem, viewModel, selectedState))
    }
}
