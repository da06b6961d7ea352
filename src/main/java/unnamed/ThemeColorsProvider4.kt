/*
 * On each call, yields a value chosen by arity: 0 reads the GoalDetailsFragment owner's user theme
 * and returns its colors, or null when unset; any other arity wraps the owner in ScaledContent.
 */
package unnamed

import com.zalnovik.learning.goals.GoalDetailsFragment
import com.zalnovik.learning.models.getThemeColors

class ThemeColorsProvider4(
    /** Captured value; its type depends on [arity]. */
    val owner: Any,
    val arity: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (arity) {
        0 -> {
            val fragment = owner as GoalDetailsFragment
            val vm = fragment.mainActivityViewModel
            val theme = vm.user.theme.target
            if (theme != null) {
                theme.getThemeColors(fragment.requireContext())
            } else {
                null
            }
        }
        else -> ScaledContent(owner as ContentSource, 1f, 0f, 0f)
    }
}
