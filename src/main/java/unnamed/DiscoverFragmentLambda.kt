/*
 * A single callable whose behaviour and expected target type are selected by switchingField. A
 * target of the wrong type for that value throws ClassCastException.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zalnovik.learning.lxp.discover.DiscoverDashboardFragment
import com.zalnovik.learning.models.getThemeColors

class DiscoverFragmentLambda(
    private val target: Any,
    val switchingField: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Any value other than 0 or 1 reads the MEETING_ID argument, yielding null when the
        // fragment has no arguments or no such key.
        return when (switchingField) {
            0 -> {
                val dashboardFragment = target as DiscoverDashboardFragment
                // Returns the cached colours when present. Otherwise it reads the user's theme
                // colours and pairs the first with the third.
                ThemeColorCache.colors ?: dashboardFragment.viewModel.user.theme.target.getThemeColors(
                    dashboardFragment.requireContext()
                ).run { first to third }
            }

            1 -> {
                val refreshing = target as MutableState<Boolean>
                refreshing.value = true
                Unit
            }

            else -> {
                (target as PersonalNoteListFragment).arguments?.getString("MEETING_ID")
            }
        }
    }
}
