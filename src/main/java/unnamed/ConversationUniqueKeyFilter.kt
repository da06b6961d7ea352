/*
 * Keeps only conversations whose uniqueKey equals the prefix and suffix joined by an underscore,
 * so prefix "a" and suffix "b" match only "a_b".
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel

import io.objectbox.query.QueryFilter

class ConversationUniqueKeyFilter(val keyPrefix: String, val keySuffix: String) : QueryFilter<ConversationModel> {

    override fun keep(data: ConversationModel): Boolean {
        return data.uniqueKey.equals("${keyPrefix}_${keySuffix}")
    }

}
