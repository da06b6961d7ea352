package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

/**
 * The way from my checklist (ObservationClickListener) to a checklist's details: the details graph with the
 * observation's local and LMS ids and what the user may do with it (the arguments ObservationDetailsFragmentArgs reads).
 * Written from its caller.
 */
data class ObservationDetailAction(
    val observationObId: Long,
    val observationId: Int,
    val canAddNote: Boolean,
    val canEdit: Boolean,
    val canAddAttachment: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.graphObservationChecklistDetails

    override val arguments: Bundle get() = Bundle().apply {
        putLong("observationObId", observationObId)
        putInt("observationId", observationId)
        putBoolean("canAddNote", canAddNote)
        putBoolean("canEdit", canEdit)
        putBoolean("canAddAttachment", canAddAttachment)
        // The details' notes tab hands it to a new note (its hide-from-employee choice is not offered on one's own).
        putBoolean("isFromMyChecklist", true)
    }
}
