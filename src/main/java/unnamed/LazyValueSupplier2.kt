/*
 * Lazily computes a value chosen by kind: a goal filter label, theme colours for the home screen,
 * or a search endpoint.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterFragment
import com.zalnovik.learning.lxp.home.HomeLXPFragment
import com.zalnovik.learning.models.getThemeColors

class LazyValueSupplier2(
    private val owner: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = owner as CheckInGoalFilterFragment
                val date = fragment.lazyDateHelper.value.getValue(fragment.lazyUserHelper.value)
                // A blank result, including whitespace only, falls back to the goal string
                // resource.
                if (date.isBlank()) fragment.getString(R.string.res_goal) else date
            }
            1 -> {
                val fragment = owner as HomeLXPFragment
                // A null theme target makes the result null.
                fragment.user.theme.target?.let { getThemeColors(it, fragment.requireContext()) }
            }
            else -> {
                val viewModel = owner as SearchViewModel
                // A null configuration or eclUrl leaves only the fixed path with nothing before
                // it.
                val config = viewModel.getGalaxyConfiguration()
                "${config?.eclUrl ?: ""}/api/v3/content_items/internal_contents_search"
            }
        }
    }
}
