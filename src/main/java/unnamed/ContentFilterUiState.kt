package unnamed

/**
 * Immutable UI state of the content filter.
 */
data class ContentFilterUiState(
        val isAssignedVisible: Boolean = false,
        val assignedLabel: String? = null,
        val isSelfRequestedVisible: Boolean = false,
        val selfRequestedLabel: String? = null,
        val selectedFilter: AssignmentFilter = AssignmentFilter.ASSIGNED,
        val assignmentCount: Int = 0
)
