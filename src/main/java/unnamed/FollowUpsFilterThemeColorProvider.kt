/*
 * Supplies theme colors to two fragments chosen by type. Type 0 returns one color for the
 * follow-ups filter, falling back to color_primary. Any other type returns a pair for the LXP
 * detail screen, taken from the cache or from the theme.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsFilterFragment
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.models.getThemeColors

class FollowUpsFilterThemeColorProvider(val fragment: Fragment, val type: Int) : () -> Any? {

	override fun invoke(): Any? {
		return when (type) {
			0 -> {
				val c = fragment as FollowUpsFilterFragment
				val theme = c.viewModel.user.theme.target
				// Falls back to color_primary when the user has no theme or getThemeColors returns
				// null.
				theme?.let {
					getThemeColors(it, c.requireContext())?.first
						?: c.requireContext().getColor(R.color.color_primary)
				} ?: fragment.requireContext().getColor(R.color.color_primary)
			}
			else -> {
				val c = fragment as LXPDetailFragment
				// Without a cached pair, take the first and third colors of the user's theme
				ThemeColorCache.colors ?: run {
					val theme = c.user.theme.target
					val themeColors = getThemeColors(theme, c.requireContext())
					Pair(themeColors.first, themeColors.third)
				}
			}
		}
	}
}
