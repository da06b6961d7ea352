/*
 * Returns custom theme colors when set; otherwise builds colors from the user's theme and pairs
 * the first and third values.
 */
package unnamed

import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.skills.addskill.AddSkillFragment

class ThemeColorsProvider(private val fragment: AddSkillFragment) : () -> Pair<*, *> {
    override fun invoke(): Pair<*, *> {
        return CustomThemeColors.colors() ?: run {
            val t = fragment.skillViewModel.user.theme.target
            getThemeColors(t, fragment.requireContext()).let { it.first to it.third }
        }
    }
}
