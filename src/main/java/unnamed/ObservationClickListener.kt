/*
 * Handles a click on a checklist observation by logging its title and navigating to that
 * observation's detail screen.
 */
package unnamed

import timber.log.Timber

import androidx.navigation.fragment.NavHostFragment

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObservationAction

class ObservationClickListener(private val navigator: MyChecklistFragment) :
    (Observation, Int) -> Unit {
    override fun invoke(observation: Observation, position: Int) {
        Timber.v("CLICK ON ${observation.title}")
        // The three flags report whether the observation's actions include AddNote, Edit and
        // AddAttachment, in that order. The position argument is unused.
        NavHostFragment.findNavController(
            navigator
        ).navigate(
            ObservationDetailAction(
                observation.id, observation.observationId
                , observation.observationActions.contains(ObservationAction.AddNote),
                observation.observationActions.contains(
                    ObservationAction.Edit
                ), observation.observationActions.contains(ObservationAction.AddAttachment)
            )
        )
    }
}
