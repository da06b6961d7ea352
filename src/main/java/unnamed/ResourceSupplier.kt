/*
 * Supplies one of three values chosen by index, casting target to the type that index needs. Index
 * 0 joins a sources path onto the discover configuration URL. Index 1 returns the cached theme
 * colors, or else the first and third colors of the user's theme. Any other index returns the
 * first goal preference entry.
 */
package unnamed

import com.zalnovik.learning.goals.TeamMemberGoalListFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.skills.dashboard.SkillsDashBoardFragment

class ResourceSupplier(val target: Any, private val index: Int) : () -> Any? {
    /**
     * A target of the wrong type for its index throws ClassCastException.
     */
    override fun invoke(): Any? = when (index) {
        0 -> AppLinks.join(
            (target as DiscoverViewModel).galaxyConfiguration?.eclUrl,
            "/api/v1/sources.json"
        )
        1 -> {
            val fragment = (target as SkillsDashBoardFragment)
            ThemeColorCache.colors ?: fragment.viewModelDelegate.value.user.theme.target.getThemeColors(fragment.requireContext()).let {
                it.first to it.third
            }
        }
        else -> {
            with (target as TeamMemberGoalListFragment) {
                val value = goalViewModelDelegate.value
                (value as MainActivityViewModel).goalPreferenceResponse
                    ?.list
                    ?.get(0)
            }
        }
    }
}
