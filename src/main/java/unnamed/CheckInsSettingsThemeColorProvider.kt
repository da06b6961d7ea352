/*
 * Supplies the check-in settings screen's colour: the first colour of the user's theme when one is
 * set and resolves, else color_primary.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.CheckInsSettingsFragment
import com.zalnovik.learning.models.getThemeColors

internal class CheckInsSettingsThemeColorProvider(private val fragment: CheckInsSettingsFragment) : () -> Int {
    override fun invoke(): Int {
        return fragment.viewModel.user.theme.target?.let {
            // A null theme target and a null getThemeColors result both fall back to
            // color_primary.
            getThemeColors(it, fragment.requireContext())?.first
                ?: fragment.requireContext().getColor(R.color.color_primary)
        } ?: fragment.requireContext().getColor(R.color.color_primary)
    }
}
