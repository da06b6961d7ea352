package unnamed

import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.observationChecklist.ObservationListFragment

/**
 * The adapter of one observee's observations (ObservationListFragment.adapter): a tap opens the observation
 * (ObservationClickHandler); the rows take the portal theme's colours (cached, or from the user's theme) and the
 * user's date format.
 */
class ObservationListChartSupplier(private val fragment: ObservationListFragment) : () -> ObservationChecklistAdapter {
    override fun invoke(): ObservationChecklistAdapter {
        val user = fragment.viewModel.themeSource
        val colors = ThemeColorCache.colors ?: (user.theme.target as Theme?).getThemeColors(fragment.requireContext()).let {
            Pair(it.first, it.third)
        }
        return ObservationChecklistAdapter(ObservationClickHandler(fragment), colors, user.dateFormat)
    }
}
