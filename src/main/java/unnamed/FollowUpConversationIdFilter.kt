/*
 * ObjectBox query filter that keeps only follow-ups whose linked conversation has an id equal to
 * conversationId.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.FollowUpModel
import io.objectbox.query.QueryFilter

class FollowUpConversationIdFilter(val conversationId: String) : QueryFilter<FollowUpModel> {
    override fun keep(entity: FollowUpModel): Boolean {
        return entity.conversation.target.id == conversationId
    }
}
