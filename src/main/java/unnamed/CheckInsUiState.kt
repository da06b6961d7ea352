package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.ConversationModel

sealed interface CheckInsUiState {
    data object Loading : CheckInsUiState
    data class Success(
        val activeCheckinsList: List<ConversationModel>,
        val localization: CheckInsLocalization?
    ) : CheckInsUiState

    /**
     * Empty carries the nullable localization as Success does, but no list.
     */
    data class Empty(val localization: CheckInsLocalization?) : CheckInsUiState
}
