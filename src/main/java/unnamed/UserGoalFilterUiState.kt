/*
 * Goal filter selection of a check-ins user and date range, all null by default.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel

data class UserGoalFilterUiState(
    val selectedUser: CheckInsUserModel? = null,
    val startDate: String? = null,
    val endDate: String? = null,
)
