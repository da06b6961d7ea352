/*
 * Runs or builds an action picked by kind, after casting owner to the type that kind expects. Kind
 * 0 unfollows the channel detail screen's selected carousel on a background coroutine. Kind 1
 * moves the card detail page state to PageState(2). Any other kind returns a new goal list adapter
 * for the team-member goal screen, built from that fragment's current preferences and sort order.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.goals.TeamMemberGoalListFragment
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class FragmentActionSupplier(
    private val owner: Any,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val fragment = owner as ChannelDetailFragment
            val viewModel = fragment.viewModel
            // Get selected channel
            val channelId = viewModel.selectedCarouselId
            // The carousel id and the list value are both read on the calling thread before the
            // launch, so the IO coroutine works on these captured values, not on later state.
            val selectChannel = fragment.listLazy.value
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                DialogOpener.unfollowChannel(viewModel, channelId, selectChannel)
            }
            Unit
        }

        1 -> {
            val viewModel = owner as CardDetailViewModel
            // update swaps the flow's value atomically and drops whatever page state was there
            // before.
            viewModel.pageState.update { PageState(2) }
            Unit
        }

        else -> {
            val fragment = owner as TeamMemberGoalListFragment
            // Preferences and sort order are read once here, so the adapter does not pick up their
            // later changes unless it is built again.
            GoalListAdapter(
                onItemClick = { goal -> fragment.onGoalClick(goal) },
                goalPreferenceResponse = fragment.goalPreferences.value,
                sortOrder = fragment.sortOrder.value
            )
        }
    }
}
