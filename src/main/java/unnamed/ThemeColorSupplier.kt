/*
 * Produces a value on demand for one of two receivers: a plain callback, which yields Unit, or a
 * meeting detail fragment, which yields a color int.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.meetingDetail.MeetingDetailFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors

// kind 0 runs the wrapped callback; any other kind resolves the meeting's theme color.
class ThemeColorSupplier(val receiver: Any, val kind: Int) : () -> Any {
	override fun invoke(): Any {
		when (kind) {
			0 -> {
				(receiver as Function0<*>).invoke()
				return Unit
			}
			else -> {
				val fragment = receiver as MeetingDetailFragment
				// The color comes from the theme in the view model's initial state; with no theme,
				// or no theme colors, the app's primary color is used instead.
				val target: Theme? = fragment.viewModel().initialState.theme.target
				val color: Int
				if (target != null) {
					val context: Context = fragment.requireContext()
					val themeColors = target.getThemeColors(context)
					color = if (themeColors != null) {
						themeColors.first
					} else {
						fragment.requireContext().getColor(R.color.color_primary)
					}
				} else {
					color = fragment.requireContext().getColor(R.color.color_primary)
				}
				return color
			}
		}
	}
}
