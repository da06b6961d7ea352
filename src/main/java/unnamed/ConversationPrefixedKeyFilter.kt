/*
 * Keeps only conversations whose unique key equals prefix and suffix joined by an underscore, e.g.
 * "a" and "b" give "a_b".
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel

import io.objectbox.query.QueryFilter

class ConversationPrefixedKeyFilter(val keyPrefix: String, val keySuffix: String) : QueryFilter<ConversationModel> {
    override fun keep(data: ConversationModel): Boolean = data.uniqueKey == "${keyPrefix}_$keySuffix"
}
