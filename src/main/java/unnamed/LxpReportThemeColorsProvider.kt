/*
 * Supplies theme colors for the user's target theme using the fragment's context, or null when the
 * user has no target theme.
 */
package unnamed

import com.zalnovik.learning.lxp.socialactions.LXPReportFragment
import com.zalnovik.learning.models.getThemeColors

class LxpReportThemeColorsProvider(
    private val fragment: LXPReportFragment
) : () -> Triple<Int, Int, Int>? {
    override fun invoke(): Triple<Int, Int, Int>? {
        return fragment.user.theme.target?.let { theme -> theme.getThemeColors(fragment.requireContext()) }
    }
}
