/*
 * Keeps only the ObjectBox conversation entity that matches one API conversation by its unique
 * key.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationApiModel
import com.zalnovik.learning.models.checkIns.ConversationModel
import io.objectbox.query.QueryFilter

class ConversationKeyFilter5(
    private val uniqueKeyPrefix: String,
    private val conversation: ConversationApiModel
) : QueryFilter<ConversationModel> {
    override fun keep(entity: ConversationModel): Boolean {
        // For example, prefix "user" and id 42 match only the key "user_42".
        return entity.uniqueKey == "${uniqueKeyPrefix}_${conversation.id}"
    }
}
