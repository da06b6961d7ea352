/*
 * Keeps only the ObjectBox records whose unique key is the given key joined by an underscore to
 * the conversation user type.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList
import com.zalnovik.learning.models.checkIns.UserType
import io.objectbox.query.QueryFilter

/**
 * Filter to fetch only `conversation user` from 'CheckInsUserModelIdsList' database.
 */
class ConversationUserFilter(val uniqueKey: String) :
    QueryFilter<CheckInsUserModelIdsList> {

    override fun keep(data: CheckInsUserModelIdsList): Boolean {
        // For key "abc", a record matches only if its uniqueKey is "abc_" followed by the string
        // form of CONVERSATION_USER.
        return data.uniqueKey == "${uniqueKey}_${UserType.CONVERSATION_USER}"
    }
}
