package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
class ErrorLabelHandler(
    private val onResult: (SortOrder) -> Unit,
    private val labelHolder: SingleSelectionBottomSheetComposeList,
    private val connectivity: SheetState,
    private val resultState: MutableState<Boolean>,
) : (Throwable?) -> Unit {
    /**
     * Resolves the sort order from the label holder, defaulting to [SortOrder.DUE_DATE_EARLIEST]
     * if no match is found. Sets [resultState] to false when [SheetState.isVisible] is false.
     *
     * @param error the [Throwable] passed to this handler (not used).
     */
    override fun invoke(error: Throwable?) {
        // error is ignored; the order comes only from matching the holder's actionId against
        // labels.
        val resolved =
            SortOrder.entries.firstOrNull { it.label == labelHolder.actionId } ?: SortOrder.DUE_DATE_EARLIEST
        onResult(resolved)

        // onResult has already run, so it fires even when offline; only the state depends on
        // connectivity.
        if (!connectivity.isVisible) {
            resultState.value = false
        }
    }
}
