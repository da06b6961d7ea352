package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Attach competencies to a note: the observation (ObjectBox id, "observationObId") and the note's id at the LMS
 * ("noteId"), as the notes tab's options hand them on (ResultRouter). Written from its caller (AttachCompetencyFragment).
 */
data class AttachCompetencyFragmentArgs(val observationId: Long, val observationNoteId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AttachCompetencyFragmentArgs {
            require(bundle.containsKey("observationObId")) { "Required argument \"observationObId\" is missing" }
            require(bundle.containsKey("noteId")) { "Required argument \"noteId\" is missing" }
            return AttachCompetencyFragmentArgs(bundle.getLong("observationObId"), bundle.getLong("noteId"))
        }
    }
}
