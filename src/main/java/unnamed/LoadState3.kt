package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel

sealed interface LoadState3 {
    data object Loading : LoadState3
    /**
     * Defaults to an empty list, so Success() means loaded with no participants.
     */
    data class Success(val participants: MutableList<CheckInsUserModel> = mutableListOf()) :
        LoadState3

    data object Error : LoadState3
}
