/*
 * Picks the primary color for the goal screen. It uses the first color of the user's theme, or
 * color_primary when there is no theme or the theme yields no colors.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.getThemeColors

internal class ThemeColorProvider(private val fragment: CreateUpdateGoalFragment) : () -> Int {

    override fun invoke(): Int {
        return fragment.viewModel.user.theme.target?.let { theme ->
            return getThemeColors(theme, fragment.requireContext())?.first
                ?: fragment.requireContext().getColor(R.color.color_primary)
        } ?: fragment.requireContext().getColor(R.color.color_primary)
    }
}
