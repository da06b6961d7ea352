/*
 * Supplies a value for one of four fragment types chosen by kind. Each branch casts the fragment
 * to the type it expects, so a mismatched pair fails with ClassCastException. Kinds 0 and 2 read
 * identifiers from arguments, kind 1 may request a refresh, and any other kind yields a pair of
 * theme colors.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.lxp.socialactions.LxpCommentActionsFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.skills.proficiency.ProficiencyListFragment
import kotlin.Pair

class FragmentValueProvider(val fragment: Fragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Missing arguments and a missing topicId both give an empty string.
            0 -> (fragment as EditTopicDetailFragment).arguments?.getString("topicId") ?: ""
            1 -> {
                val journeyFragment = fragment as LXPJourneyDetailFragment
                // The refresh flag is set only when checkNetworkOrToast returns true; this branch
                // returns Unit either way.
                if (checkNetworkOrToast(journeyFragment)) {
                    journeyFragment.getDetailViewModel().refreshRequested.setValue(true)
                }
                Unit
            }
            2 -> (fragment as LxpCommentActionsFragment).navArgs.value.targetId
            else -> {
                val proficiencyFragment = fragment as ProficiencyListFragment
                // Cached colors win; otherwise take the first and third theme colors.
                ThemeColorCache.colors ?: getThemeColors(
                    proficiencyFragment.viewModel.session.theme.target as Theme,
                    proficiencyFragment.requireContext()
                ).let { Pair(it.first, it.third) }
            }
        }
    }
}
