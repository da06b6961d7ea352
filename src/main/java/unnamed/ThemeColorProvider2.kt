package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CheckInsReviewFragment
import com.zalnovik.learning.models.getThemeColors

/**
 * Provides the user's theme primary color, falling back to the app's primary color.
 */
class ThemeColorProvider2(
    val fragment: CheckInsReviewFragment
) : () -> Int {
    override fun invoke(): Int {
        // This throws ClassCastException if dateFormatter holds any other type. requireContext
        // throws once the fragment is detached.
        val theme = (fragment.dateFormatter.value as MainActivityViewModel)
            .user.theme.target
        // A null theme or null first color falls back to color_primary.
        return theme?.getThemeColors(fragment.requireContext())?.first
            ?: fragment.requireContext().getColor(R.color.color_primary)
    }
}
