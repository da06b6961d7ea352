package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors

/**
 * The tab indicator colour of a tab host (kind 1: the observation checklist home): the portal theme's first colour,
 * cached or from the signed-in user's theme, else the app's primary colour.
 */
class TabIndicatorColorSupplier(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        ThemeColorCache.colors?.let { return it.first }
        val context = fragment.requireContext()
        val theme = LearningApp.component?.user?.theme?.target
        return theme?.getThemeColors(context)?.first ?: context.getColor(R.color.color_primary)
    }
}
