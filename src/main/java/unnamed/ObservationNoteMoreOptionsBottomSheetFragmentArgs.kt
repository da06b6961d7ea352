/*
 * Carries the two navigation arguments of the note options bottom sheet and rebuilds them from a
 * Bundle. fromBundle reads the optional flag, which defaults to false. It then requires noteDetail
 * and throws when the key is absent, when NoteDetail is neither Parcelable nor Serializable, or
 * when the stored value is null. equals, hashCode and toString all cover both fields.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteDetail
import java.io.Serializable

class ObservationNoteMoreOptionsBottomSheetFragmentArgs(
    val noteDetail: NoteDetail,
    val isAnyCompetencyAttached: Boolean
) : NavArgs {

    override fun toString(): String {
        return "ObservationNoteMoreOptionsBottomSheetFragmentArgs(noteDetail=$noteDetail, isAnyCompetencyAttached=$isAnyCompetencyAttached)"
    }

    /**
     * Uses the usual multiply-by-31 combine, so two args that are equal under equals give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = noteDetail.hashCode()
        result = result * 31 + isAnyCompetencyAttached.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObservationNoteMoreOptionsBottomSheetFragmentArgs) return false

        if (noteDetail != other.noteDetail) return false
        if (isAnyCompetencyAttached != other.isAnyCompetencyAttached) return false

        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObservationNoteMoreOptionsBottomSheetFragmentArgs {
            // This is set before any read so that stored Parcelable or Serializable values are
            // unpacked with this class's loader.
            bundle.classLoader = ObservationNoteMoreOptionsBottomSheetFragmentArgs::class.java.classLoader
            val __this__isAnyCompetencyAttached : Boolean
            if (bundle.containsKey("isAnyCompetencyAttached")) {
                __this__isAnyCompetencyAttached = bundle.getBoolean("isAnyCompetencyAttached")
            } else {
                __this__isAnyCompetencyAttached = false
            }

            val __this__noteDetail : NoteDetail?
            if (bundle.containsKey("noteDetail")) {
                // A stored value of some other type fails the cast below with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(NoteDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(NoteDetail::class.java)) {
                    __this__noteDetail = bundle.get("noteDetail") as NoteDetail?
                } else {
                    throw UnsupportedOperationException(NoteDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing one, so the
                // constructor always receives a non-null note.
                if (__this__noteDetail == null) {
                    throw IllegalArgumentException("Argument \"noteDetail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"noteDetail\" is missing and does not have an android:defaultValue")
            }
            return ObservationNoteMoreOptionsBottomSheetFragmentArgs(__this__noteDetail, __this__isAnyCompetencyAttached)
        }
    }
}
