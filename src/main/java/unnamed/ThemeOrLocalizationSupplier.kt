/*
 * Defers producing one value until it is invoked, choosing by kind how to cast the target: as a
 * home fragment for theme colors, or as a check-ins holder for localization.
 */
package unnamed

import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors

class ThemeOrLocalizationSupplier(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    // Kind 0 supplies the home screen theme colors, any other kind the check-ins localization.
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val homeFragment = target as HomeFragment
                // When a cached pair exists it is returned. Otherwise the pair is built from the
                // first and third colors of the user's theme, and it is not stored back in the
                // cache.
                var pair = ThemeColorCache.colors
                if (pair == null) {
                    val theme = homeFragment.viewModel.user.theme.target as Theme
                    val context = homeFragment.requireContext()
                    val colors = getThemeColors(theme, context)
                    pair = Pair(colors.first, colors.third)
                }
                return pair
            }
            else -> return (target as CheckInsHolder).repository.localCheckInsLocalization
        }
    }
}
