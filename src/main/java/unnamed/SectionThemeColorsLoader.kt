package unnamed

import com.zalnovik.learning.lxp.journey.JourneySectionListFragment
import com.zalnovik.learning.models.getThemeColors

/** The user's theme colours for the journey section list's colour scheme; null when the user has no theme. */
class SectionThemeColorsLoader(private val fragment: JourneySectionListFragment, private val caseId: Int) : () -> Triple<Int, Int, Int>? {
    override fun invoke(): Triple<Int, Int, Int>? =
        fragment.currentUser.theme.target?.let { getThemeColors(it, fragment.requireContext()) }
}
