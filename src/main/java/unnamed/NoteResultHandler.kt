package unnamed

import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteDetailFragment

class NoteResultHandler(private val targetFragment: ObservationNoteDetailFragment): (Pair<String, String>) -> Unit {
    override fun invoke(pair: Pair<String, String>) {
        if (!isFragmentActive(targetFragment)) {
            return
        }

        // An empty key marks an already handled event, so it is ignored.
        if (pair.first.isEmpty()) {
            return
        }

        // Reset before acting so the same event is not handled again when observed later.
        targetFragment.viewModel.noteEvent.value = Pair("", "")
        if (pair.first == "close_event_attached_note") {
            targetFragment.viewModel.onNoteClosed()
            NavigationUtils.findNavController(targetFragment).popBackStack()
        }
    }
}
