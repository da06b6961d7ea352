package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

/**
 * Add note's attach / manage competencies: the attach competency graph with the observation and whether the
 * note is added from a competency. Written from its caller (AddObservationNoteFragment).
 */
object AttachCompetencyDirections {
    fun openAttachCompetencyFragment(observationObId: Long, isFromCompetencyLevel: Boolean): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.graph_select_competency_for_note
            override val arguments: Bundle = Bundle().apply {
                putLong("observationObId", observationObId)
                putBoolean("isFromCompetencyLevel", isFromCompetencyLevel)
            }
        }
}
