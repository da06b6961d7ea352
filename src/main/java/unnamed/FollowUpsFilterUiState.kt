/*
 * Filter selections for follow-ups: chosen assignee ids, the assignee list and chosen statuses,
 * all empty by default.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.FollowUpStatus

data class FollowUpsFilterUiState(
    val selectedUserIds: Set<Long> = mutableSetOf(),
    val assignedUsers: List<AssigneeUser> = mutableListOf(),
    val selectedStatuses: Set<FollowUpStatus> = mutableSetOf()
)
