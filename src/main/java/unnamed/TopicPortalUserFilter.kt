/*
 * Query filter that keeps only topics whose portalUserKey exactly equals the given key.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.Topic
import io.objectbox.query.QueryFilter

class TopicPortalUserFilter(private val portalUserKey: String) : QueryFilter<Topic>
{
    override fun keep(t: Topic): Boolean {
        return t.portalUserKey == portalUserKey
    }
}
