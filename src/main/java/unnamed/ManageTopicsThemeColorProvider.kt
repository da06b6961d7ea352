package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import com.zalnovik.learning.models.getThemeColors

/**
 * Supplies the primary color of the user's theme, or the default primary color.
 */
class ManageTopicsThemeColorProvider(
    val settingsFragment: ManageTopicsFragment,
) : () -> Int {
    override fun invoke(): Int {
        // Falls back to color_primary when the user has no theme or its colors resolve to null.
        return settingsFragment.viewModel.user.theme.target?.let { theme ->
            theme.getThemeColors(settingsFragment.requireContext())?.first
        } ?: settingsFragment.requireContext().getColor(R.color.color_primary)
    }
}
