package unnamed

import com.zalnovik.learning.lxp.discover.DiscoverDashboardFragment
import com.zalnovik.learning.models.getThemeColors

/**
 * The theme's primary and accent colors for the discover dashboard (kind 0).
 */
class DashboardThemeColorsInitializer(private val fragment: DiscoverDashboardFragment, private val kind: Int) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        val colors = getThemeColors(fragment.viewModel.user.theme.target, fragment.requireContext())
        return Pair(colors.first, colors.second)
    }
}
