/*
 * Lazy value supplier whose type code picks the branch. Code 0 gives the primary colour of a
 * follow-ups fragment. Code 1 gives a SmartCardPagerViewModel scoped to a back-stack entry. Any
 * other code sends MEDIA_FORWARD to a callback and returns Unit.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.meetingDetail.followUps.FollowUpsMeetingDetailFragment
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors

class LazyFragmentSupplier2(private val target: Any, private val type: Int) : Function0<Any?> {

  override fun invoke(): Any? {
    when (this.type) {
      0 -> {
        val fragment = this.target as FollowUpsMeetingDetailFragment
        val theme = fragment.viewModel.themeWrapper.theme.target
        // Falls back to color_primary when there is no theme or the theme yields no colour pair.
        return if (theme != null) (theme as Theme).getThemeColors(fragment.requireContext())?.first
          ?: fragment.requireContext().getColor(R.color.color_primary) else fragment.requireContext().getColor(R.color.color_primary)
      }

      1 -> {
        val fragment = this.target as LXPDetailFragment
        // The view model is shared through the back-stack entry for qpUtils.value rather than
        // scoped to the fragment itself.
        val owner = NavigationUtils.findNavController(fragment).getBackStackEntry(fragment.qpUtils.value)
        val viewModelFactory = fragment.viewModelFactory
        return ViewModelProvider(owner, viewModelFactory)[SmartCardPagerViewModel::class.java]
      }

      else -> {
        (this.target as (CourseAction) -> Unit).invoke(CourseAction.MEDIA_FORWARD)
        return Unit
      }
    }
  }
}
