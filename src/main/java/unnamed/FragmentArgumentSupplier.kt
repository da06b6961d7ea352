/*
 * Supplies one fragment-derived value chosen by kind, casting fragment to the type that kind
 * expects. Kind 0 gives a pair of theme colors, preferring ThemeColorCache.colors and otherwise
 * pairing the first and third colors of the channel search theme without caching them. Kind 1
 * gives the navigation graph id from the arguments. Any other kind logs and returns the
 * isFromMultiNav flag, which is false when absent.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.channel.list.LXPChannelSearchFragment
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.lxp.videoPlayer.fragment.LxpVideoFullScreenFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors

class FragmentArgumentSupplier(private val fragment: Fragment, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val channelSearchFragment = fragment as LXPChannelSearchFragment
                val obj = ThemeColorCache.colors ?: run {
                    val themeColors: Triple<Int, Int, Int> = (channelSearchFragment.channelViewModel.themeHolder.theme.target as Theme).getThemeColors(channelSearchFragment.requireContext())
                    Pair(themeColors.first, themeColors.third)
                }
                obj
            }
            1 -> {
                val arguments = (fragment as LxpVideoFullScreenFragment).arguments
                // The navLxpDetail default applies only when arguments is null, while a bundle
                // without graphId yields 0 from getInt.
                arguments?.getInt("graphId") ?: R.id.navLxpDetail
            }
            else -> {
                val arguments = (fragment as UnifiedLoDetailFragment).arguments
                val z = arguments?.getBoolean("isFromMultiNav", false) ?: false
                Logger.verbose("Unified LO Detail isFromMultiNav ".buildMessage(z))
                z
            }
        }
    }
}
