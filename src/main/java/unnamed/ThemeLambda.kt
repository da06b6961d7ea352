/*
 * A zero-argument function whose behavior is chosen by type, with receiver cast to whatever that
 * branch needs. Type 0 builds a ColorStateList from a color pair held lazily by a fragment. Type 1
 * sets a boolean state to true. Any other type returns two of a fragment's theme colors. A
 * receiver that does not match its branch fails with ClassCastException.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import com.zalnovik.learning.goals.MoreGoalCommentOptionsFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment
import kotlin.math.roundToInt

class ThemeLambda(@JvmField val receiver: Any, @JvmField val type: Int) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val ratingColors = (receiver as CompetencyItemDetailsFragment).ratingLazy
                val enabledColor = ((ratingColors.value as Pair<*, *>).first as Number).toInt()
                val disabledBaseColor = ((ratingColors.value as Pair<*, *>).second as Number).toInt()
                // Passes 38 percent of the color's alpha, rounded, so an alpha of 255 gives 97.
                val themeOnSurface =
                    ColorUtils2.setAlphaComponent(
                        disabledBaseColor,
                        (Color.alpha(disabledBaseColor) * 0.38f).roundToInt(),
                    )
                val stateColors =
                    intArrayOf(
                        enabledColor,
                        enabledColor,
                        themeOnSurface,
                        themeOnSurface,
                    )
                // Each row matches the entry at the same index in stateColors, and a negative id
                // requires that state to be absent. The first two rows get enabledColor, and the
                // last two get themeOnSurface.
                val states = arrayOf(
                    intArrayOf(-16842912, 16842910),
                    intArrayOf(16842912, 16842910),
                    intArrayOf(-16842912, -16842910),
                    intArrayOf(16842912, -16842910),
                )
                return ColorStateList(states, stateColors)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as androidx.compose.runtime.MutableState<Boolean>).value = true
                return Unit
            }

            else -> {
                val fragment = receiver as MoreGoalCommentOptionsFragment
                // Both casts expect the holder's value and the theme target to be present and of
                // these types; anything else throws.
                val theme = (fragment.themedEntityHolder.value as ThemedEntityHolder).entity.theme.target as Theme
                val requireContext = fragment.requireContext()
                val themeColorsInfo = theme.getThemeColors(requireContext)
                val firstColor = themeColorsInfo.first
                val thirdColor = themeColorsInfo.third
                // Only the first and third theme colors are returned, and the second is dropped.
                return Pair(firstColor, thirdColor)
            }
        }
    }
}
