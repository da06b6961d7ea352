/*
 * Holds the arguments of the observation note detail screen and rebuilds them from a Bundle. Both
 * observationObId and noteDetail are required. A missing key, or a null note, throws
 * IllegalArgumentException.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteDetail
import java.io.Serializable

data class ObservationNoteDetailFragmentArgs(val observationObId: Long, val noteDetail: NoteDetail) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObservationNoteDetailFragmentArgs {
            // The class loader is set first so the bundle can find the NoteDetail class when
            // reading it back.
            bundle.setClassLoader(ObservationNoteDetailFragmentArgs::class.java.getClassLoader())
            val observationObId: Long
            // containsKey is checked because getLong returns 0 for a missing key. Without it, a
            // missing id could not be told apart from a real id of 0.
            if (bundle.containsKey("observationObId")) {
                observationObId = bundle.getLong("observationObId")
            } else {
                throw IllegalArgumentException("Required argument \"observationObId\" is missing and does not have an android:defaultValue")
            }

            val noteDetail: NoteDetail?
            if (bundle.containsKey("noteDetail")) {
                // If NoteDetail is neither Parcelable nor Serializable, the bundle could not hold
                // it, so this throws UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(NoteDetail::class.java) && !Serializable::class.java.isAssignableFrom(
                        NoteDetail::class.java
                    )
                ) {
                    throw UnsupportedOperationException(NoteDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // bundle.get returns whatever is stored under the key. A value of another type
                // fails this cast with ClassCastException.
                noteDetail = bundle.get("noteDetail") as NoteDetail?
                if (noteDetail == null) {
                    throw IllegalArgumentException("Argument \"noteDetail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"noteDetail\" is missing and does not have an android:defaultValue")
            }

            return ObservationNoteDetailFragmentArgs(observationObId, noteDetail)
        }
    }
}
