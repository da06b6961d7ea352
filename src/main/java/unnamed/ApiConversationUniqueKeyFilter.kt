/*
 * An ObjectBox query filter that keeps a stored conversation only when its uniqueKey is the
 * prefix, an underscore and the API conversation's id.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationApiModel
import com.zalnovik.learning.models.checkIns.ConversationModel
import io.objectbox.query.QueryFilter

class ApiConversationUniqueKeyFilter(
    private val prefix: String,
    private val conversation: ConversationApiModel
) :  QueryFilter<ConversationModel> {

    override fun keep(entity: ConversationModel): Boolean {
        // For example, prefix "p" and id 7 match only the key "p_7".
        return entity.uniqueKey == "${prefix}_${conversation.id}"
    }
}
