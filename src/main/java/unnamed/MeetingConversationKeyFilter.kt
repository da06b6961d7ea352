/*
 * An ObjectBox filter that keeps only conversations whose uniqueKey is the prefix, an underscore
 * and the meeting's conversation target id. For example, prefix "a" and id 5 give "a_5".
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.Meeting
import io.objectbox.query.QueryFilter

class MeetingConversationKeyFilter(
    private val uniqueKeyPrefix: String,
    private val meeting: Meeting
) : QueryFilter<ConversationModel> {
    override fun keep(data: ConversationModel): Boolean {
        val uniqueKey = uniqueKeyPrefix + "_" + meeting.conversation.target.id
        return data.uniqueKey == uniqueKey
    }

}
