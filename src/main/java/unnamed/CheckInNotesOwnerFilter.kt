/*
 * ObjectBox query filter that keeps only check-in notes whose ownerId equals the id it was built
 * with.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInNotes
import io.objectbox.query.QueryFilter

class CheckInNotesOwnerFilter(
  private val ownerId: String,
) : QueryFilter<CheckInNotes> {

  override fun keep(entity: CheckInNotes): Boolean = entity.ownerId == ownerId
}
