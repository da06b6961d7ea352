package unnamed

import com.zalnovik.learning.models.checkIns.FollowUpStatus

/**
 * Every field defaults to empty, so a new state has nothing selected.
 */
data class FollowUpsFilterUiState(
    val selectedUserList: Set<Long> = mutableSetOf(),
    val assignedSelectedUsers: List<AssigneeUser> = mutableListOf(),
    val selectedStatusType: Set<FollowUpStatus> = mutableSetOf()
)
