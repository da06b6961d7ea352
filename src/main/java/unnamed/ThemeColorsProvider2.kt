package unnamed

import com.zalnovik.learning.goals.GoalParentFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors

// Provides the colors of the current theme, or null when no theme is set.
class ThemeColorsProvider2(private val fragment: GoalParentFragment) : () -> Triple<Int, Int, Int>? {
  /**
   * Returns null only when the theme target is null; requireContext throws if the fragment is not
   * attached.
   */
  override fun invoke(): Triple<Int, Int, Int>? = fragment.configHolder().config.theme.target?.getThemeColors(fragment.requireContext())
}
