/*
 * Returns one function whose behaviour depends on `caseIndex`. Index 0 sets a Boolean state to
 * true and returns `Unit`. Any other index returns the user theme's primary color, falling back to
 * the `color_primary` resource.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors

class ThemeColorCallback(private val receiver: Any?, private val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> { (receiver as MutableState<Boolean>).value = true; Unit }
            else -> { val c = receiver as PersonalNoteListFragment; val theme: Theme? = c.viewModel.user.theme.target; val colors = theme?.let { getThemeColors(it, c.requireContext()) }; colors?.first ?: c.requireContext().getColor(R.color.color_primary) }
        }
    }
}
