package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsDashboardFragment
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.getThemeColors
import androidx.navigation.fragment.findNavController
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import unnamed.FragmentUtils.showToastRes

/**
 * Builds the follow-ups dashboard's list adapter (kind 0): rows tinted with the user's theme colour, a done box
 * that marks the follow-up through [FollowUpActionLambda], and a tap that opens the follow-up's meeting (online
 * only; missing ids are passed as empty strings).
 */
class FollowUpsAdapterProvider(
    private val fragment: FollowUpsDashboardFragment,
    private val kind: Int
) : () -> FollowUpsAdapter {
    override fun invoke(): FollowUpsAdapter {
        val viewModel = fragment.viewModel
        return FollowUpsAdapter(
            viewModel.nowMillis,
            Markwon.builder(fragment.requireContext()).usePlugin(StrikethroughPlugin.create()).build(),
            getThemeColors(viewModel.user.theme.target, fragment.requireContext()).first,
            viewModel.glide,
            viewModel.user,
            viewModel.localization,
            FollowUpActionLambda(fragment),
            viewModel.networkUtilWrapper
        ) { followUp ->
            if (viewModel.networkUtilWrapper.isNetworkAvailable()) {
                fragment.findNavController()
                    .navigate(
                        FollowUpsFragmentDirections.actionNavFollowUpsToNavCheckInsMeetingDetail(
                            (followUp.conversation.target as ConversationModel).id ?: "",
                            (followUp.meetingId ?: ""),
                            (followUp.topicId ?: "")
                        )
                    )
            } else {
                fragment.showToastRes(R.string.you_re_currently_offline)
            }
        }
    }
}
