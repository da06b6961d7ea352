/*
 * Runs one of four deferred actions chosen by kind, casting target to the type that action needs.
 * The actions are invoking a function, resolving theme colors for a comments fragment, updating
 * the main activity's session, or loading check-in localization.
 */
package unnamed

import com.zalnovik.learning.lxp.socialactions.LXPCommentsFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors

// Runs one of several deferred actions on target; kind selects which one.
class MultiTargetThunk(val target: Any, val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            (target as () -> Any?)()
            Unit
        }
        1 -> {
            val fragment = target as LXPCommentsFragment
            // Yields null when the user's theme target is null, otherwise the colors for that
            // theme.
            fragment.user.theme.target?.let {
                getThemeColors(it as Theme, fragment.requireContext())
            }
        }
        2 -> {
            (target as MainActivity).updateSession(false)
            Unit
        }
        else -> (target as MeetingNoteViewModel).repository.getLocalCheckInsLocalization()
    }
}
