package unnamed

import com.zalnovik.learning.goals.ManageByBottomSheetDialogFragment
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse.SearchTeamMember

/**
 * Listener for team member selection.
 */
class TeamMemberSelectedListener(
    val fragment: ManageByBottomSheetDialogFragment,
) : (SearchTeamMember, Int) -> Unit {
    override fun invoke(item: SearchTeamMember, position: Int) {
        with(fragment.searchViewModel) {
            // Keeps the previous selection's position, or -1 when there was none, before the new
            // pair replaces it.
            selectedIndex = selectedMember.value?.first ?: -1
            selectedMember.value = position to item
        }
        // The keyboard of the search field goes, so the picked row and Submit show.
        fragment.activity?.let { KeyboardHider.hide(it) }
    }
}
