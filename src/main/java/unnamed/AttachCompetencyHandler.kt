/*
 * Routes a callback value to one of two fragments based on kind. Kind 0 treats the value as a
 * string pair for AttachCompetencyFragment, resets the view model's errorEvent and closes the
 * screen on one marker. Every other kind hands the value to CommentsFragment's submit handler.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import unnamed.FragmentUtils.isFragmentActive
import com.zalnovik.learning.observationChecklist.observationNotes.AttachCompetencyFragment

class AttachCompetencyHandler(
    private val fragment: Fragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val detailResults = p1 as Pair<String, String>
                val attachCompetencyFragment = fragment as AttachCompetencyFragment
                // An inactive fragment or an empty first string ends the call. This also covers
                // the ("", "") pair written below if it is delivered back here.
                if (!attachCompetencyFragment.isFragmentActive()) return
                if (detailResults.first.isEmpty()) {
                    return
                }
                attachCompetencyFragment.viewModel.errorEvent.value = Pair("", "")
                // Only this exact marker resets the view model and pops the back stack. Any other
                // non-empty value is just cleared.
                if (detailResults.first == "close_event_attached_note") {
                    attachCompetencyFragment.viewModel.reset()
                    attachCompetencyFragment.findNavController().popBackStack()
                }
            }
            else -> {
                // Any kind other than 0 lands here. The casts throw ClassCastException if the
                // fragment or the value has a different type.
                fragment as CommentsFragment
                fragment.handleSubmitResult(p1 as Resource<Any?>)
            }
        }
    }
}
