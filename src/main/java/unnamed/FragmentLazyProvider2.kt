/*
 * Lazy value provider switched on type. Type 0 resolves the goal screen's theme color. Type 1 runs
 * a navigation call on a ComposeView and returns Unit. Any other type returns a
 * SuggestedSkillsFragment's viewModelFactory. The target is cast per type.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.skills.suggestedSkills.SuggestedSkillsFragment

class FragmentLazyProvider2(
    private val target: Any,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val fragment = target as CreateUpdateGoalFragment
                val theme = fragment.viewModel.user.theme.target
                if (theme != null) {
                    val themeColors = getThemeColors(theme, fragment.requireContext())
                    // The third theme color is used when present; a null theme or null theme
                    // colors both fall back to R.color.color_primary.
                    themeColors?.third ?: fragment.requireContext().getColor(R.color.color_primary)
                } else {
                    fragment.requireContext().getColor(R.color.color_primary)
                }
            }

            1 -> {
                (target as ComposeView).findNavController().s()
                Unit
            }

            else -> (target as SuggestedSkillsFragment).viewModelFactory
        }
    }
}
