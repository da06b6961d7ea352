/*
 * Holds the manage-competency-note screen's navigation arguments, an observationObId and a
 * NoteDetail; fromBundle rebuilds them from a Bundle and rejects any missing or null value, while
 * equality, hashing and text form cover both fields.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteDetail
import java.io.Serializable

class ManageCompetencyNoteFragmentArgs(
    val observationObId: Long,
    val noteDetail: NoteDetail
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing ::class means an instance of a subclass never equals one of this class, even
        // with the same fields.
        if (other == null || this::class != other::class) return false

        other as ManageCompetencyNoteFragmentArgs

        if (observationObId != other.observationObId) return false
        if (noteDetail != other.noteDetail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = observationObId.hashCode()
        // For observationObId 5, Long.hashCode gives 5, so the result is 155 plus the note's hash.
        result = 31 * result + noteDetail.hashCode()
        return result
    }

    override fun toString(): String {
        return "ManageCompetencyNoteFragmentArgs(observationObId=$observationObId" +
            ", noteDetail=$noteDetail)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageCompetencyNoteFragmentArgs {
            // Set before any read, so a NoteDetail inside the bundle can be unmarshalled with this
            // class's loader.
            bundle.setClassLoader(ManageCompetencyNoteFragmentArgs::class.java.classLoader)
            val __observationObId : Long
            if (bundle.containsKey("observationObId")) {
                // Checked with containsKey first because getLong returns 0 for an absent key,
                // which could not be told apart from a real id of 0.
                __observationObId = bundle.getLong("observationObId")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"observationObId\" is missing and does not have an android:defaultValue")
            }
            val __noteDetail : NoteDetail?
            if (bundle.containsKey("noteDetail")) {
                // The test depends only on NoteDetail's type, so a given build either always reads
                // the value here or always throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(NoteDetail::class.java) ||
                    Serializable::class.java.isAssignableFrom(NoteDetail::class.java)) {
                    __noteDetail = bundle.get("noteDetail") as NoteDetail?
                } else {
                    throw UnsupportedOperationException(NoteDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails with its own message, apart from a
                // missing key.
                if (__noteDetail == null) {
                    throw IllegalArgumentException("Argument \"noteDetail\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"noteDetail\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ManageCompetencyNoteFragmentArgs(__observationObId, __noteDetail)
        }
    }
}
