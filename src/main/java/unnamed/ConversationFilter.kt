/*
 * ObjectBox query filter that keeps only conversations whose portal user key and id both equal the
 * given strings.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import io.objectbox.query.QueryFilter

class ConversationFilter(
    private val userKey: String,
    private val conversationId: String,
) : QueryFilter<ConversationModel> {

    override fun keep(entity: ConversationModel): Boolean =
        entity.portalUserKey == userKey && entity.id == conversationId
}
