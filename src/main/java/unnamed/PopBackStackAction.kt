/*
 * Runs one of three actions picked by type and casts owner to the class that branch needs, so an
 * owner that doesn't match throws ClassCastException. Type 0 yields theme colours and type 1 pops
 * the selection helper's back stack and returns Unit. Any other value returns the share fragment's
 * view model factory.
 */
package unnamed

import com.zalnovik.learning.checkIns.checkInDetail.shareCheckIn.ShareCheckInFragment
import com.zalnovik.learning.lxp.discover.CarousalsViewAllFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors

class PopBackStackAction(private val owner: Any, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val fragment = owner as CarousalsViewAllFragment
                val cachedThemeColors: Pair<Int, Int>? = ThemeColorCache.colors
                // A cached pair is returned as is; otherwise the result is the first and third of
                // the current user's theme colours.
                if (cachedThemeColors != null) return cachedThemeColors
                val theme: Theme = fragment.viewModel.value.currentUser.theme.target
                val themeColors = theme.getThemeColors(fragment.requireContext())
                return themeColors.first to themeColors.third
            }

            1 -> {
                (owner as SelectionNavigationHelper).navController.popBackStack()
                return Unit
            }

            else -> {
                return (owner as ShareCheckInFragment).viewModelFactory
            }
        }
    }
}
