/*
 * Handles a pair of event strings for the observation note detail screen. It ignores the pair when
 * the fragment is inactive or the first string is empty. Otherwise it clears the view model's
 * error event, and on the close event it also resets the view model and pops the back stack.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteDetailFragment
import androidx.navigation.fragment.NavHostFragment
import unnamed.FragmentUtils.isFragmentActive

class NoteResultHandler(private val targetFragment: ObservationNoteDetailFragment): (Pair<String, String>) -> Unit {
    override fun invoke(pair: Pair<String, String>) {
        if (!targetFragment.isFragmentActive()) {
            return
        }

        if (pair.first.isEmpty()) {
            return
        }

        targetFragment.viewModel.errorEvent.value = Pair("", "")
        if (pair.first == "close_event_attached_note") {
            targetFragment.viewModel.reset()
            NavHostFragment.findNavController(targetFragment).popBackStack()
        }
    }
}
