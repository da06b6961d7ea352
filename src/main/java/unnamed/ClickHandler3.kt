/*
 * Handles one click in one of two ways, chosen by type. Type 0 opens the check-in conversation for
 * the CheckInDetailFragment's conversationId nav argument. Any other type resets the
 * SearchEmployeeFragment's search so the user can type a new query.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.checkIns.checkInDetail.CheckInDetailFragment
import com.zalnovik.learning.checkIns.searchEmployee.SearchEmployeeFragment
import kotlinx.coroutines.flow.update

class ClickHandler3(val fragment: Fragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if the fragment does not match the type.
                val checkInDetailFragment = fragment as CheckInDetailFragment
                val conversationId = checkInDetailFragment.navArgs.conversationId
                checkInDetailFragment.findNavController().navigate(
                    CheckInConversationDirections(conversationId)
                )
            }
            else -> {
                val searchEmployeeFragment = fragment as SearchEmployeeFragment
                // The view model's searchInput is cleared first, then the text field. If the
                // search widget or its text view is null, the safe calls skip the view steps.
                searchEmployeeFragment.viewModel.searchInput.update { "" }
                searchEmployeeFragment.searchWidget?.searchSrcTextView?.setText("")
                searchEmployeeFragment.searchWidget?.searchSrcTextView?.requestFocus()
            }
        }
    }
}
