/*
 * Keeps only follow-ups whose ownerId equals the ownerId of the supplied notes, which are cast to
 * CheckInNotes on every check.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.FollowUpModel
import io.objectbox.query.QueryFilter

class FollowUpOwnerFilter(
    val notes: Any
) : QueryFilter<FollowUpModel> {

    override fun keep(entity: FollowUpModel): Boolean {
        return entity.ownerId == (notes as CheckInNotes).ownerId
    }
}
