/*
 * ObjectBox filter keeping only meetings whose portal user key and id both equal the given values.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.Meeting
import io.objectbox.query.QueryFilter

class MeetingFilter(val portalKey: String, val meetingId: String) : QueryFilter<Meeting> {
  override fun keep(entity: Meeting): Boolean {
    return entity.portalUserKey == portalKey && entity.id == meetingId
  }
}
