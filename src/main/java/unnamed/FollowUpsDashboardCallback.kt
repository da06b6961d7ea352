/*
 * Runs one of three zero-argument actions chosen by kind, and target must have the type that kind
 * casts to or invoke throws ClassCastException.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zalnovik.learning.checkIns.dashboard.followUps.FollowUpsDashboardFragment

class FollowUpsDashboardCallback(private val target: Any, private val kind: Int) : Function0<Any> {
  override fun invoke(): Any {
    // Kind 0 returns the fragment's factory, kind 1 sends MORE_DESCRIPTION, and any other kind
    // sets the Boolean state to false.
    when (kind) {
      0 -> return (target as FollowUpsDashboardFragment).viewModelFactory
      1 -> {
        (target as Function1<CourseAction, Unit>).invoke(CourseAction.MORE_DESCRIPTION)
        return Unit
      }
      else -> {
        (target as MutableState<Boolean>).value = false
        return Unit
      }
    }
  }
}
