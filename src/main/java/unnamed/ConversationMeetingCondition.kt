/*
 * ObjectBox query filter that keeps only conversation entities whose uniqueKey equals host and
 * attendType joined by an underscore.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import io.objectbox.query.QueryFilter

class ConversationMeetingCondition(host: String, attendType: String) : QueryFilter<ConversationModel> {
    private val host = host
    private val attendType = attendType

    override fun keep(entity: ConversationModel): Boolean {
        val conversationModel = entity
        // The key is rebuilt on every keep call; with host "h1" and attendType "x" it is "h1_x".
        val uniqueKey = "${host}_${attendType}"
        return conversationModel.uniqueKey == uniqueKey
    }
}
