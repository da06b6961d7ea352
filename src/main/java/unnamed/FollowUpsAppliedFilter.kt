/*
 * Holds the follow-up filter choices: selected user ids, statuses, and whether the filter is
 * active. By default both sets are empty insertion-ordered sets and the filter is off.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.FollowUpStatus

data class FollowUpsAppliedFilter(val selectedUserList: Set<Long> = linkedSetOf(),
                                  val statusType: Set<FollowUpStatus> = linkedSetOf(),
                                  val applyFilter: Boolean = false)
