/*
 * Runs one of four no-argument bodies, chosen by kind, and casts host to the type that body
 * expects.
 */
package unnamed

import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterFragment
import com.zalnovik.learning.login.mfa.LoginMFAFragment
import com.zalnovik.learning.lxp.home.HomeLXPFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors

/**
 * Single callback type shared by several screens; [kind] selects which body runs against [host].
 */
class SwitchedFunction0(
    val host: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * A host of the wrong type for its kind throws ClassCastException; any kind outside 0 to 2
     * navigates back and returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        // For kind 0, cached colors win; otherwise it pairs the theme's first and third colors.
        0 -> ThemeColorCache.colors ?: run {
            val fragment = host as CheckInGoalFilterFragment
            val theme = fragment.viewModel.user.theme.target as Theme
            val colors = theme.getThemeColors(fragment.requireContext())
            Pair(colors.first, colors.third)
        }
        1 -> (host as HomeLXPFragment).viewModelFactory
        // Returns null when no configuration is set.
        2 -> (host as SearchViewModel).galaxyConfiguration?.globalSearchSettings
        else -> {
            (host as LoginMFAFragment).navigateBackToCredentials()
            Unit
        }
    }
}
