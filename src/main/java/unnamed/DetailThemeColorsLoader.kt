package unnamed

import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.models.getThemeColors

/** The user's theme colours for the journey detail's colour scheme; null when the user has no theme. */
class DetailThemeColorsLoader(private val fragment: LXPJourneyDetailFragment, private val caseId: Int) : () -> Triple<Int, Int, Int>? {
    override fun invoke(): Triple<Int, Int, Int>? =
        fragment.currentUser.theme.target?.let { getThemeColors(it, fragment.requireContext()) }
}
