/*
 * One Function0 for two uses, chosen by kind. Kind 0 invokes the target function with
 * CourseAction.MARK_INCOMPLETE and returns Unit. Any other kind reads the
 * TeamGoalMemberListFragment's user theme and returns its colours, or null when there is no theme.
 */
package unnamed

import com.zalnovik.learning.models.getThemeColors

class ThemeColorsSupplier(private val target: Any?, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as Function1<Any?, Any?>).invoke(CourseAction.MARK_INCOMPLETE)
                Unit
            }
            else -> {
                val fragment = target as TeamGoalMemberListFragment
                val theme = fragment.userSession.user.theme.target
                if (theme == null) {
                    null
                } else {
                    theme.getThemeColors(fragment.requireContext())
                }
            }
        }
    }

}
