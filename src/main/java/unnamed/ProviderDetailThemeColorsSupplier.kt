/*
 * For type 0, returns the search query of a SearchViewModel. Otherwise, returns the fragment's
 * theme colour pair, preferring ThemeColorCache.colors.
 */
package unnamed

import com.zalnovik.learning.lxp.providerDetail.ProviderDetailFragment
import com.zalnovik.learning.models.getThemeColors

class ProviderDetailThemeColorsSupplier(val source: Any, val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (type == 0) {
            return (source as SearchViewModel).searchQuery
        }

        val fragment = source as ProviderDetailFragment
        // The computed pair is not written to ThemeColorCache here, so each call recomputes it
        // while colors stays null.
        return ThemeColorCache.colors ?: run {
            val themeColors = getThemeColors(
                fragment.viewModel.value.user.theme.target,
                fragment.requireContext()
            )
            Pair(themeColors.first, themeColors.second)
        }
    }

}
