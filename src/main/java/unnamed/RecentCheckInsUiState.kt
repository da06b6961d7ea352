/*
 * Holds the recent check-in participants in a mutable list, empty by default.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel

data class RecentCheckInsUiState(val participants: MutableList<CheckInsUserModel> = mutableListOf())
