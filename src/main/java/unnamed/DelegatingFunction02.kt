/*
 * Runs one of four actions on the captured target, chosen by kind: 0 navigates up, 1 returns a
 * view model factory, 2 returns an HTTP call factory, and any other value navigates to the skills
 * destination.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.observationChecklist.CompetencyListFragment
import okhttp3.Call

class DelegatingFunction02(
  target: Any?,
  val kind: Int,
) : () -> Any? {

  val target = target
  /**
   * Returns the value of the invoked function.
   */
  override fun invoke(): Any? {
    if (kind != 0) {
      if (kind != 1) {
        if (kind != 2) {
          return run {
            (this.target as NavController).navigate(R.id.navigationSkills, null, null)
            Unit
          }
        }
        return (this.target as OkHttpEngine).clientConfig.callFactory as Call.Factory
      }
      return (this.target as CompetencyListFragment).viewModelFactory
    }
    (this.target as NavigationCallbacks).navController.navigateUp()
    return Unit
  }
}
