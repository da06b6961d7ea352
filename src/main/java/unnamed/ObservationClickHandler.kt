/*
 * Handles a click on an observation in the list by going to the create-observation screen for it.
 * Three permission flags travel with the id and observation id. Each flag, for note, edit and
 * attachment, is true only if that action appears in the item's actions.
 */
package unnamed

import timber.log.Timber
import androidx.navigation.fragment.NavHostFragment

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObservationAction
import com.zalnovik.learning.observationChecklist.ObservationListFragment

class ObservationClickHandler(
    private val fragment: ObservationListFragment
) : (Observation, Int) -> Unit {
    override fun invoke(item: Observation, index: Int) {
        Timber.v("CLICK ON ${item.title}")
        val id = item.id
        val observationId = item.observationId
        val canAddNote = item.observationActions.contains(ObservationAction.AddNote)
        val canEdit = item.observationActions.contains(ObservationAction.Edit)
        val canAddAttachment = item.observationActions.contains(ObservationAction.AddAttachment)
        val direction =
            ObservationListFragmentDirections.actionObservationListFragmentToCreateObservationFragment(
                id,
                observationId,
                canAddNote,
                canEdit,
                canAddAttachment
            )
        // Navigation uses the nav controller that owns the list fragment, so the fragment must sit
        // inside a navigation host.
        NavHostFragment.findNavController(fragment).navigate(direction)
    }
}
