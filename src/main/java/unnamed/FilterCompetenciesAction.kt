package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

/**
 * The notes tab's filter: the filter sheet over the observation's competencies. Written from its caller
 * (ObservationNoteListFragment) and the sheet's argument (ObservationNoteListFilterBottomSheetFragmentArgs).
 */
data class FilterCompetenciesAction(val observationObId: Long) : NavDirections {
    override val actionId: Int = R.id.action_observation_note_list_to_filter
    override val arguments: Bundle
        get() = Bundle().apply { putLong("observationObId", observationObId) }
}
