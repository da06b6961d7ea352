/*
 * Models the check-ins screen as loading, success with active conversations, or empty; both data
 * states carry optional localization.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.ConversationModel

sealed interface CheckInsUiState {
    data object LoadingState : CheckInsUiState
    data class SuccessState(
        val activeCheckins: List<ConversationModel>,
        val localization: CheckInsLocalization?
    ) : CheckInsUiState

    data class EmptyState(val localization: CheckInsLocalization?) : CheckInsUiState
}
