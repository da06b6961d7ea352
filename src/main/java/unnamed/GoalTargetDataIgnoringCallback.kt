/*
 * Two-argument callback over goal target data and a flag whose invocation has no effect.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

class GoalTargetDataIgnoringCallback : Function2<GoalTaskTargetResponse.Data, Boolean,
    Unit> {
  public override fun invoke(p1: GoalTaskTargetResponse.Data, p2: Boolean) {
  }
}
