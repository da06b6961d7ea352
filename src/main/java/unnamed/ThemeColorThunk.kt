package unnamed

import android.content.Context
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.skills.yourSkills.DevelopingSkillsFragment

/**
 * Deferred action on [target]: kind 0 hides the keyboard of a context, any other kind
 * yields the color pair for a skills fragment, falling back to its theme colors.
 */
class ThemeColorThunk(private val target: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind and target type do not match.
                val activity = target as Context
                activity.hideKeyboard()
                // Unit is returned so both branches fit the Any? result.
                Unit
            }
            else -> {
                val fragment = target as DevelopingSkillsFragment
                // The cache wins; the theme is read only on a miss. On a miss the pair holds the
                // first and third theme colors.
                var colors = ThemeColorCache.colors
                if (colors == null) {
                    val theme: Theme = fragment.viewModel.user.theme.target
                    val themeColors = getThemeColors(theme, fragment.requireContext())
                    colors = Pair(themeColors.first, themeColors.third)
                }
                colors
            }
        }
    }
}
