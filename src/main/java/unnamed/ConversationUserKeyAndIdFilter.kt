/*
 * ObjectBox query filter that keeps only conversations whose portal user key and id both exactly
 * equal the given values.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import io.objectbox.query.QueryFilter

class ConversationUserKeyAndIdFilter(private val key: String, private val id: String) :
    QueryFilter<ConversationModel> {
    override fun keep(model: ConversationModel): Boolean {
        return model.portalUserKey == key && model.id == id
    }
}
