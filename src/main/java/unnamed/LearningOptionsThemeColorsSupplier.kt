/*
 * Supplies one of several values from a single no-argument function chosen by kind, with captured
 * cast to the type that kind expects. Kind 0 resolves a color from the user's theme, 1 sets a
 * Boolean state to false, 2 returns a fragment's injector, 3 returns theme colors as a pair, and
 * any other kind shows a toast.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningOptionsFragment
import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.lxp.channel.list.LXPChannelListFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors

class LearningOptionsThemeColorsSupplier(@JvmField val captured: Any?, @JvmField val kind: Int) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val alignGoalFragment = captured as AlignGoalFragment
                // Falls back to the color_primary resource when the user has no theme or
                // getThemeColors returns null; otherwise the first theme color is used.
                val theme = alignGoalFragment.viewModel.user.theme.target as Theme?
                val color: Int
                if (theme != null) {
                    val themeColors = getThemeColors(theme, alignGoalFragment.requireContext())
                    color = if (themeColors != null) {
                        themeColors.first
                    } else {
                        alignGoalFragment.requireContext().getColor(R.color.color_primary)
                    }
                } else {
                    color = alignGoalFragment.requireContext().getColor(R.color.color_primary)
                }
                color
            }
            1 -> {
                (captured as androidx.compose.runtime.MutableState<Boolean>).value = false
                Unit
            }
            2 -> (captured as LXPChannelListFragment).injector
            3 -> {
                val learningOptionsFragment = captured as LearningOptionsFragment
                // A cached pair is returned as is; otherwise the pair is built from the first and
                // third theme colors, and a null theme target or null colors throws.
                var cachedData: Pair<*, *>? = ThemeColorCache.colors
                if (cachedData == null) {
                    val optionsViewModel = learningOptionsFragment.optionsViewModel
                    val target = optionsViewModel.user.theme.target as Theme
                    val first = getThemeColors(target, learningOptionsFragment.requireContext())
                    cachedData = Pair(first!!.first, first.third)
                }
                cachedData
            }
            else -> {
                (captured as LoginMfaPermissionRequester).activity.showToast(R.string.res_qr_code_saving_disabled)
                Unit
            }
        }
    }
}
