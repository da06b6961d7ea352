/*
 * ObjectBox query filter that keeps only id-list records whose unique key is exactly the prefix,
 * an underscore and the conversation-user type.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList
import com.zalnovik.learning.models.checkIns.UserType
import io.objectbox.query.QueryFilter

class ConversationUserKeyFilter(private val keyPrefix: String) : QueryFilter<CheckInsUserModelIdsList> {
    override fun keep(entity: CheckInsUserModelIdsList): Boolean {
        return entity.uniqueKey == keyPrefix + "_" + UserType.CONVERSATION_USER
    }
}
