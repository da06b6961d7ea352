/*
 * Keeps ObjectBox query entries tied to one user and conversation, and mode chooses whether each
 * entry is cast and checked as a Meeting or as a ConversationModel.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.Meeting
import io.objectbox.query.QueryFilter

class ConversationMeetingFilter(
    private val mode: Int,
    private val userKey: String,
    private val conversationId: String,
) : QueryFilter<Any> {
    override fun keep(any: Any): Boolean = when (mode) {
        0 -> {
            val meeting = any as Meeting
            meeting.portalUserKey == userKey &&
                (meeting.conversation.target as ConversationModel).id == conversationId
        }
        else -> {
            val convo = any as ConversationModel
            // Conversations match through a composite key, e.g. userKey "u1" and conversationId
            // "c9" must equal "u1_c9".
            convo.uniqueKey == "${userKey}_${conversationId}"
        }
    }
}
