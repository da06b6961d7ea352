/*
 * Runs one of three fragment actions as a no-argument function chosen by kind. 0 returns the
 * topicVersion argument, or 0 if it is absent. 1 navigates with LxpReportAction for the current
 * card id when canNavigate allows. Any other value calls handleAction. The fragment must match its
 * kind, or the cast throws ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.lxp.socialactions.LxpCommentActionsFragment

class FragmentAction2(
    val kind: Int,
    val fragment: Fragment,
) : Function0<Any?> {
    override fun invoke() = when (kind) {
        0 -> (fragment as EditTopicDetailFragment).arguments?.getInt("topicVersion") ?: 0
        1 -> (fragment as LXPJourneyDetailFragment).let { f ->
            if (canNavigate(f)) f.findNavController().navigate(LxpReportAction(f.listViewModel.getCardId())) else Unit
        }
        else -> {
            (fragment as LxpCommentActionsFragment).handleAction()
            Unit
        }
    }
}
