/*
 * One no-argument function object whose kind picks the work. Kind 0 calls the source callback with
 * a reject action and "pending" and then returns Unit. Kind 1 returns a color int for the
 * delete-target sheet. Any other kind returns the event detail's source name, or "NONE" when that
 * name is null.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.goals.DeleteTaskTargetBottomSheetDialogFragment
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors

class ThemeDispatchFunction(val source: Any, val kind: Int) :
    Any(), () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (source as ((CourseAction, String) -> Unit)).invoke(
                    CourseAction.REJECT,
                    "pending"
                )
            }
            1 -> {
                val self = source as DeleteTaskTargetBottomSheetDialogFragment
                val target = self.viewModel.user.theme.target
                var result: Int
                // The color falls back to R.color.color_primary both when the user has no theme
                // target and when getThemeColors returns null. Otherwise the first component of
                // the returned colors is used.
                if (target != null) {
                    val color = (target as Theme).getThemeColors(self.requireContext())
                    if (color != null) {
                        result = color.first
                    } else {
                        result = self.requireContext().getColor(R.color.color_primary)
                    }
                } else {
                    result = self.requireContext().getColor(R.color.color_primary)
                }
                return result
            }
            else -> {
                return (source as UnifiedEventDetailFragment).navArgs.sourceName
                    ?: "NONE"
            }
        }
        return Unit
    }
}
