/*
 * Returns a value picked by switchingField: 0 tells whether a scroll offset is positive, 1 reads a
 * goal flag, 2 yields a luminance and color pair, and any other value resets the detail action
 * status. Each branch casts target, which throws on a mismatched type.
 */
package unnamed

import com.zalnovik.learning.goals.GoalParentFragment
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.skills.details.SkillDetailsFragment

class SwitchLambda(private val target: Any, private val switchingField: Int): () -> Any {
    override fun invoke(): Any {
        return when (switchingField) {
            0 -> {
                (target as ScrollableOffsetState).offsetPx.intValue > 0
            }
            1 -> {
                (target as GoalParentFragment).viewModel.flagState.value as Boolean
            }
            2 -> {
                target as SkillDetailsFragment
                // An override, when present, is used instead of the user's theme colors.
                ThemeColorOverride.getColors() ?: run {
                    val (luminance, _, color) = target.detailsViewModel.user.theme.target.getThemeColors(target.requireContext())
                    luminance to color
                }
            }
            else -> {
                target as UnifiedLoDetailFragment
                target.detailViewModel.resetActionStatus(target.detailViewModel.learningObject?.key ?: "")
            }
        }
    }
}
