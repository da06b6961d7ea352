package unnamed

import android.view.View
import com.zalnovik.learning.goals.SelectTeamMemberFragment

/**
 * Click listener that clears all team member selections,
 * passes the member count to the adapter, swaps the clear and
 * select-all buttons and refreshes the state of the fragment.
 */
class ClearSelectionClickListener(
    private val fragment: SelectTeamMemberFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Members are unassigned in place on the adapter's current list.
        with(fragment.teamMemberAdapter()) {
            currentList.forEach { teamMember ->
                teamMember.isAssigned = false
            }
            val totalCount = currentList.size
            updateSelectedCount(totalCount)
            fragment.binding!!.apply {
                buttonClear.setVisible(false)
                buttonSelectAll.setVisible(true)
            }

            // This runs last so the fragment sees the cleared selection and the swapped buttons.
            fragment.updateSelectionState()
        }
    }
}
