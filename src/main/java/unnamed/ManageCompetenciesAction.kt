/*
 * Navigation directions to the manage-competencies destination that carry an observation id and a
 * note detail. Each read of arguments builds a new Bundle from the two fields. equals and hashCode
 * both use the id and the note detail, so two actions holding equal values compare equal.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteDetail
import java.io.Serializable

class ManageCompetenciesAction(
    val observationObId: Long,
    val noteDetail: NoteDetail
) : NavDirections {
    override val actionId: Int = R.id.action_note_detail_to_manage_competencies

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("observationObId", this.observationObId)
            // The check happens at runtime on NoteDetail's class. Parcelable is tried before
            // Serializable, and if neither applies, reading arguments throws instead of returning
            // a bundle without the note.
            if (Parcelable::class.java.isAssignableFrom(NoteDetail::class.java)) {
                result.putParcelable("noteDetail", this.noteDetail as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NoteDetail::class.java)) {
                result.putSerializable("noteDetail", this.noteDetail as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${NoteDetail::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum."
                )
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageCompetenciesAction) return false

        if (this.observationObId != other.observationObId) return false
        if (this.noteDetail != other.noteDetail) return false

        return true
    }

    override fun hashCode(): Int {
        // This is the usual 31-multiplier combination, so it stays consistent with equals, which
        // compares the same two fields.
        var result = observationObId.hashCode()
        result = 31 * result + noteDetail.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionNoteDetailToManageCompetencies(observationObId=$observationObId, " +
            "noteDetail=$noteDetail)"
    }
}
