/*
 * Lambda whose result depends on tabIndex. Index 0 returns a color Int from the settings
 * fragment's user theme. Any other index returns the observation note fragment's view model
 * factory. The fragment must be of the type its index expects, or the cast throws.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.GeneralSettingsFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteDetailFragment

class ThemeColorOrFactoryProvider(val fragment: Fragment, val tabIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (this.tabIndex) {
            0 -> {
                val settingsFragment = this.fragment as GeneralSettingsFragment
                // target is read as a nullable Theme, so a user with no theme falls back to the
                // primary color.
                val theme = settingsFragment.viewModel.user.theme.target as Theme?
                val color: Int
                if (theme != null) {
                    val context = settingsFragment.requireContext()
                    val themeColors = theme.getThemeColors(context)
                    if (themeColors != null) {
                        // When the theme supplies colors, the first of the pair is returned.
                        color = themeColors.first
                    } else {
                        color = settingsFragment.requireContext().getColor(R.color.color_primary)
                    }
                } else {
                    color = settingsFragment.requireContext().getColor(R.color.color_primary)
                }
                return color
            }
            else -> {
                // Every index other than 0 takes this branch, not just 1.
                return (this.fragment as ObservationNoteDetailFragment).viewModelFactory
            }
        }
    }
}
