package unnamed

import android.content.Context
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.getThemeColors

/**
 * The portal theme's (primary, accent) colors once they are known, shared by the screens; null
 * until then, and screens then work them out from the user's theme themselves.
 */
object ThemeColorCache {
    @JvmStatic
    var colors: Pair<Int, Int>? = null

    /** The cached colors, else the first and third colors of [user]'s theme, else the app's primary and primary dark. */
    @JvmStatic
    fun colorsOf(user: User, context: Context): Pair<Int, Int> =
        colors ?: user.theme.target?.let { theme -> getThemeColors(theme, context).let { Pair(it.first, it.third) } }
            ?: Pair(
                context.resources.getColor(R.color.color_primary, context.theme),
                context.resources.getColor(R.color.color_primary_dark, context.theme)
            )
}
