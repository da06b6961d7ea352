package unnamed

/**
 * The sort and completed filter of my checklist, as MyChecklistViewModel combines them; a null sort falls back to
 * due date descending. Written from its caller (MyChecklistViewModel).
 */
data class CheckListUiState(
    val sort: MyChecklistSortOption?,
    val showCompleted: Boolean,
)
