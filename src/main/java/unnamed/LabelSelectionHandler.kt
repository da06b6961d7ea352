package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlin.Throwable

@OptIn(ExperimentalMaterial3Api::class)
class LabelSelectionHandler(
    val onSelected: (AssignmentFilter) -> Unit,
    val filter: SingleSelectionBottomSheetComposeList,
    val sheetState: SheetState,
    val visibleState: MutableState<Boolean>
) : (Throwable) -> Unit {
    /**
     * Picks the filter whose label equals filter.actionId, or ALL_LEARNING if none matches. It
     * hides only when sheetState.isVisible is false.
     */
    override fun invoke(cause: Throwable) {
        onSelected.invoke(
            AssignmentFilter.entries.firstOrNull { it.label == filter.actionId }
                ?: AssignmentFilter.ALL_LEARNING
        )
        if (!sheetState.isVisible) {
            visibleState.value = false
        }
    }
}
