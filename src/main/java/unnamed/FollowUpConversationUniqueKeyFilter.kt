/*
 * Query filter that keeps conversations whose uniqueKey is the prefix, an underscore, then the
 * follow-up's conversation id.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.FollowUpResponseItem
import io.objectbox.query.QueryFilter

class FollowUpConversationUniqueKeyFilter(
    val keyPrefix: String,
    val followUp: FollowUpResponseItem
) : QueryFilter<ConversationModel> {

    override fun keep(conversation: ConversationModel): Boolean {
        // With prefix "x" and conversation id "12", only the key "x_12" is kept.
        return conversation.uniqueKey == "${keyPrefix}_${followUp.conversationId}"
    }

}
