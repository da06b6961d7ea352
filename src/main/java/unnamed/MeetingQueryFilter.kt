/*
 * ObjectBox query filter that keeps a meeting only when it belongs to the given portal user and
 * its id equals the changed entity's id.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.MeetingChangesResponse
import io.objectbox.query.QueryFilter

class MeetingQueryFilter(
    private val portalUserKey: String,
    private val changes: MeetingChangesResponse,
) : QueryFilter<Meeting> {
    override fun keep(meeting: Meeting): Boolean {
        return (meeting.portalUserKey == portalUserKey
                && meeting.id == changes.entity.id)
    }
}
