package unnamed

import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment
import com.zalnovik.learning.models.getThemeColors

/**
 * The user's theme colours (primary, accent, third) for the pathway detail's colour scheme; null
 * when the user has no theme.
 */
class ThemeColorsInitializer(private val fragment: LxpPathwayDetailFragment, private val caseId: Int) : () -> Triple<Int, Int, Int>? {
    override fun invoke(): Triple<Int, Int, Int>? =
        fragment.user.theme.target?.let { getThemeColors(it, fragment.requireContext()) }
}
