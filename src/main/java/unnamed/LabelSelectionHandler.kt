package unnamed

import kotlin.Throwable

class LabelSelectionHandler(
    val onSelected: (AssignmentFilter) -> Unit,
    val filter: SingleSelectionBottomSheetComposeList,
    val sheetState: VV2,
    val visibleState: y42
) : (Throwable) -> Unit {
    /**
     * Picks the filter whose label equals filter.actionId, or ALL_LEARNING if none matches. It
     * hides only when sheetState.c() is false.
     */
    override fun invoke(cause: Throwable) {
        onSelected.invoke(
            AssignmentFilter.entries.firstOrNull { it.label == filter.actionId }
                ?: AssignmentFilter.ALL_LEARNING
        )
        if (!sheetState.c()) {
            visibleState.value = false
        }
    }
}
