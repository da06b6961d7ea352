/*
 * Load states for recent check-in participants: loading, loaded with participants, or failed.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel

sealed interface RecentCheckInsLoadState {
    data object Loading : RecentCheckInsLoadState
    /**
     * Participants default to a new empty mutable list.
     */
    data class Success(val participants: MutableList<CheckInsUserModel> = mutableListOf()) :
        RecentCheckInsLoadState

    data object Error : RecentCheckInsLoadState
}
