/*
 * Builds the navigation action from the observation list to the more-options screen. Each read of
 * arguments packs the competency flag and the note into a new Bundle.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteDetail
import java.io.Serializable

data class ActionObservationListToMoreOptions(val noteDetail: NoteDetail, val isAnyCompetencyAttached: Boolean) :
    NavDirections {
    override val actionId = R.id.action_observation_list_to_more_options

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isAnyCompetencyAttached", this.isAnyCompetencyAttached)
            // The note is stored under key noteDetail as a Parcelable if NoteDetail implements it,
            // and otherwise as a Serializable. If it is neither, every read of arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(NoteDetail::class.java)) {
                result.putParcelable("noteDetail", this.noteDetail as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NoteDetail::class.java)) {
                result.putSerializable("noteDetail", this.noteDetail as Serializable)
            } else {
                throw UnsupportedOperationException(NoteDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
}
