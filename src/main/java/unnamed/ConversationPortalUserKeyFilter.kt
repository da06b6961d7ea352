/*
 * An ObjectBox query filter that keeps only conversations whose portalUserKey exactly equals the
 * given key.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import io.objectbox.query.QueryFilter

class ConversationPortalUserKeyFilter(
    private val userKey: String,
) : QueryFilter<ConversationModel> {
    override fun keep(data: ConversationModel): Boolean =
        data.portalUserKey == userKey
}
