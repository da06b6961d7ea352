/*
 * Three screen states for archived check-ins: a loaded list, an empty result, or loading, where
 * both non-loading states carry nullable localization.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.ConversationModel

sealed interface CheckInsState {
    data class Success(
        val archivedCheckinsList: List<ConversationModel>,
        val localization: CheckInsLocalization?
    ) : CheckInsState

    data class Empty(val localization: CheckInsLocalization?) : CheckInsState
    data object Loading : CheckInsState
}
