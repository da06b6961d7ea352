/*
 * Keeps only Meeting entities whose portalUserKey and id both equal the given values, and two null
 * values count as equal.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.Meeting
import io.objectbox.query.QueryFilter

class MeetingUserKeyAndIdFilter(
    val portalUserKey: String?,
    val meetingId: String?
) : QueryFilter<Any> {

    override fun keep(entity: Any): Boolean {
        val meeting = entity as Meeting
        return meeting.portalUserKey == this.portalUserKey && meeting.id == this.meetingId
    }
}
