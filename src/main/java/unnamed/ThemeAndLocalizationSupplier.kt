/*
 * Lazy supplier picked by v: 0 returns the locally stored check-ins localization, and any other
 * value returns theme colors for the comment fragment's user theme target, or null when there is
 * no target.
 */
package unnamed

import com.zalnovik.learning.checkIns.goals.CheckInGoalViewModel
import com.zalnovik.learning.models.getThemeColors

class ThemeAndLocalizationSupplier(private val receiver: Any?, private val v: Int) : Function0<Any?> {
    override fun invoke(): Any? = when(v) {
        0 -> (receiver as CheckInGoalViewModel).checkInsRepository.getLocalCheckInsLocalization()
        else -> {
            val fragment = receiver as TopicCommentFragment
            val target = fragment.viewModel.user.theme.target
            if (target != null) getThemeColors(target, fragment.requireContext()) else null
        }
    }
}
