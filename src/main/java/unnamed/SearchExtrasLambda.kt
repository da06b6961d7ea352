/*
 * Returns one of four values picked by kind: a list's size, a search fragment's injector, a pair
 * of theme colors for a full-screen video fragment, or Unit after setting a boolean state to
 * false.
 */
package unnamed

import com.zalnovik.learning.lxp.channel.list.LXPChannelSearchFragment
import com.zalnovik.learning.lxp.videoPlayer.fragment.LxpVideoFullScreenFragment
import com.zalnovik.learning.models.getThemeColors
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

class SearchExtrasLambda(
    private val target: Any,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Negative kinds and any kind above 2 all reach the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        // Counts the elements of any ArrayList, whatever its element type.
        0 -> (target as ArrayList<*>).size

        1 -> (target as LXPChannelSearchFragment).injector

        2 ->
            run {
                val f = target as LxpVideoFullScreenFragment
                // Cached colors when present, otherwise the first and third colors of the user's theme.
                ThemeColorCache.colors ?: run {
                    val (primary, _, onPrimary) = f.user.theme.target.getThemeColors(f.requireContext())
                    primary to onPrimary
                }
            }

        else -> {
            (target as MutableState<Boolean>).value = false
        }
    }
}
