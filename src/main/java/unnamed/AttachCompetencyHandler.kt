package unnamed

import androidx.fragment.app.f
import com.zalnovik.learning.observationChecklist.observationNotes.AttachCompetencyFragment

class AttachCompetencyHandler(
    private val fragment: f,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The kind value has to match the fragment and payload types, or the casts throw
        // ClassCastException.
        when (kind) {
            0 -> {
                val detailResults = p1 as Pair<String, String>
                val attachCompetencyFragment = fragment as AttachCompetencyFragment
                if (!attachCompetencyFragment.isFragmentActive()) return
                if (detailResults.first.isEmpty()) {
                    return
                }
                // The empty pair written here is dropped by the isEmpty check above, so if it is
                // delivered back to this handler it does nothing.
                attachCompetencyFragment.viewModel.noteResult.value = Pair("", "")
                if (detailResults.first == "close_event_attached_note") {
                    attachCompetencyFragment.viewModel.onClose()
                    attachCompetencyFragment.findNavController().s()
                }
            }
            else -> {
                fragment as CommentsFragment
                fragment.handleResult(p1 as Resource<Unit>)
            }
        }
    }
}
