/*
 * Orders follow-ups with a missing owner id first, then by owner id as a Long, largest first; for
 * ids 5 and 9, 9 sorts ahead.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.FollowUpModel

class FollowUpOwnerIdComparator : Comparator<FollowUpModel> {
    override fun compare(o1: FollowUpModel, o2: FollowUpModel): Int {
        return if (o1.ownerId == null && o2.ownerId == null) {
            0
        } else if (o1.ownerId == null) {
            -1
        } else if (o2.ownerId == null) {
            1
        } else {
            o2.ownerId!!.toLong().compareTo(o1.ownerId!!.toLong())
        }
    }
}
