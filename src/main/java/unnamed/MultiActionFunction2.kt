/*
 * Runs one of three zero-argument actions chosen by caseIndex. Each action casts the receiver to
 * the type it needs: a dialog fragment whose theme supplies two colors, a nullable HTTP auth
 * handler to cancel, or a y42 whose value becomes true.
 */
package unnamed

import android.webkit.HttpAuthHandler
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.search.modern.utils.DurationFilterOptionsDialogFragment

class MultiActionFunction2(
    private val receiver: Any?,
    private val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Any index other than 0 or 1 takes the last branch, so its receiver must be a y42 or the
        // cast throws.
        return when (caseIndex) {

            // Case 0 → Function0<Pair> of the first and third theme colors
            0 -> {
                val fragment = receiver as DurationFilterOptionsDialogFragment

                // The theme may be null, so it is cast to Theme? before getThemeColors receives
                // it.
                val theme =
                    ((fragment.viewModelLazy.value as ThemeSource)
                        .state.theme.target) as Theme?

                val context = fragment.requireContext()

                val (first, _, third) = theme.getThemeColors(context)

                Pair(first, third)
            }

            // Case 1 → Function0<Unit>
            1 -> {
                // A null handler is allowed, and the cancel call is skipped.
                val handler = receiver as HttpAuthHandler?
                handler?.cancel()
                Unit
            }

            // Case 2 → Function0<Unit>
            else -> {
                val state = receiver as y42
                state.value = true
                Unit
            }
        }
    }
}
