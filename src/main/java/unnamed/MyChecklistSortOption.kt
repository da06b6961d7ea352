package unnamed

/**
 * A sort option for the checklists: the string resource shown for it and the sort order it selects.
 */
data class MyChecklistSortOption(
    val itemStringResourceId: Int,
    val myChecklistSortByEnum: TaskSortOrder
)
