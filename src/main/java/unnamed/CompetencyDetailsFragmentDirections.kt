package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

/**
 * The way on from a competency's details: add a note about the competency with the observation's local id, the
 * competency's LMS id and title, and whether the observation is read only.
 */
object CompetencyDetailsFragmentDirections {
    fun actionCompetencyDetailsFragmentToAddNotesFragment(
        observationObId: Long,
        competencyId: Int,
        competencyTitle: String,
        readOnly: Boolean
    ): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.actionCompetencyDetailsFragmentToAddNotesFragment
        override val arguments: Bundle = Bundle().apply {
            putLong("observationObId", observationObId)
            putInt("competencyId", competencyId)
            putString("competencyTitle", competencyTitle)
            putBoolean("readOnly", readOnly)
        }
    }
}
