/*
 * Holds the check-ins conversations screen state: configuration, localization and conversation
 * list are all null by default, and the noConversations flag starts false.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsConfigurationModel
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.ConversationModel

data class CheckInsConversationsUiState(
    val checkInsConfiguration: CheckInsConfigurationModel? = null,
    val checkInsLocalization: CheckInsLocalization? = null,
    val conversations: List<ConversationModel>? = null,
    val noConversations: Boolean = false
)
