/*
 * Handles add-note events by clearing the view model's error and, on close or failure events,
 * resetting it and navigating up. It ignores events while the fragment is inactive or when the
 * first value is empty, and a null first value throws.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.AddObservationNoteFragment

class NoteEventHandler(
    val fragment: AddObservationNoteFragment,
) : Function1<Pair<String?, String?>, Unit> {

    override fun invoke(event: Pair<String?, String?>) {
        if (with(FragmentUtils) { fragment.isFragmentActive() }.not() || event.first!!.isEmpty())
            return

        with(fragment.viewModel) {
            // Every non-empty event clears errorEvent, including events that do not navigate.
            errorEvent.value = Pair("", "")
            if (event.first == "close_event_add_note" || event.first == "failure_event_add_note") {
                reset()
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
