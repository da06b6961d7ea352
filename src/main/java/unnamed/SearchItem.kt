/*
 * Sealed row type for search lists: either a topic header or a follow-up, each wrapping one model.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.Topic

sealed class SearchItem {
    data class TopicHeader(val topic: Topic) : SearchItem()
    data class FollowUpItem(val followUp: FollowUpModel) : SearchItem()
}
