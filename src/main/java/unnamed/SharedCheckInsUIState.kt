/*
 * Defaults describe an empty state. copy() shares the same mutable list instance rather than
 * duplicating it.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.ConversationModel

data class SharedCheckInsUIState(
    val isEmpty: Boolean = true,
    val sharedConversationList: MutableList<ConversationModel> = mutableListOf(),
    val localization: CheckInsLocalization? = null
)
