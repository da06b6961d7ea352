/*
 * Keeps only the check-in notes whose ownerId equals that of the given notes.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInNotes
import io.objectbox.query.QueryFilter

class CheckInNotesSameOwnerFilter(
    val notes: CheckInNotes
) : QueryFilter<CheckInNotes> {
    override fun keep(entity: CheckInNotes): Boolean {
        return entity.ownerId == notes.ownerId
    }
}
