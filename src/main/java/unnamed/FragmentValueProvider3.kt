/*
 * Returns one value taken from fragment, with kind choosing which: 0 gives a theme color, 1 a
 * tablet flag, and any other kind the markdown editor's Markwon instance. kind must match the
 * fragment's class, because each branch casts fragment and a mismatch throws ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment
import com.zalnovik.learning.checkIns.topicDetail.DateSelectionBottomFragment
import com.zalnovik.learning.models.getThemeColors
import kotlin.jvm.functions.Function0

class FragmentValueProvider3(
    private val fragment: Fragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val theme = ((fragment as CheckInGoalFragment).localizationLazy.value as MainActivityViewModel).user.getTheme().target
                val value = theme?.let {
                    getThemeColors(it, fragment.requireContext())?.first
                } ?: fragment.requireContext().getColor(R.color.color_primary)
                return value
            }
            1 -> {
                val resources = (fragment as DateSelectionBottomFragment).activity?.getResources()
                // A fragment with no activity gives false.
                val value = resources?.getBoolean(R.bool.isTablet) ?: false
                return value
            }
            else -> {
                val binding = (fragment as TopicCommentFragment).binding
                // A null binding throws here.
                val value = binding!!.markdownLayout.markdownEditor.markwonInstance
                return value
            }
        }
    }
}
