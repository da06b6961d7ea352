/*
 * Zero-argument provider that returns one of four values from a Fragment, chosen by caseIndex:
 * theme colors for the meeting editor, whether the screen is a tablet, theme colors for the
 * journey section list, or a view model factory. Each case casts source to its own fragment type,
 * so the index must match the fragment passed in, or the cast throws.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment
import com.zalnovik.learning.common.MoreActionsFragment
import com.zalnovik.learning.lxp.journey.JourneySectionListFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment

class ThemeColorsTabletOrFactoryProvider(source: Fragment, caseIndex: Int) : Function0<Any?> {
    val caseIndex: Int
    val source: Fragment

    init {
        this.caseIndex = caseIndex
        this.source = source
    }

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val fragment = source as AddEditMeetingDetailFragment
                val target = fragment.viewModel.user.theme.target
                val context = fragment.requireContext()
                return getThemeColors(target, context)
            }
            1 -> {
                val activity = (source as CompetencyItemDetailsFragment).activity
                // Yields false when the fragment has no activity, for example while it is
                // detached.
                return activity?.resources?.getBoolean(R.bool.isTablet) ?: false
            }
            2 -> {
                val fragment = source as JourneySectionListFragment
                val target = fragment.currentUser.theme.target
                // Unlike case 0, a null theme target gives null instead of calling getThemeColors.
                return if (target != null) {
                    getThemeColors(target, fragment.requireContext())
                } else {
                    null
                }
            }
            else -> {
                // Every index other than 0, 1 and 2 lands here.
                return (source as MoreActionsFragment).viewModelFactory
            }
        }
    }
}
