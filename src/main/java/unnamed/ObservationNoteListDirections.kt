package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

/**
 * The notes tab's navigation: Add note with the observation and whether it is one of the user's own
 * checklists. Written from its caller (ObservationNoteListFragment) and AddObservationNoteFragmentArgs' keys.
 */
object ObservationNoteListDirections {
    fun toAddNote(observationObId: Long, isFromMyChecklist: Boolean): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.toAddNote
        override val arguments: Bundle = Bundle().apply {
            putLong("observationObId", observationObId)
            putBoolean("isFromMyChecklist", isFromMyChecklist)
        }
    }
}
