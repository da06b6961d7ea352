package unnamed

import androidx.compose.runtime.internal.ComposableLambda

object CardComposables {
  /**
   * Shared instances used by every caller, not remembered per composition.
   */
  @JvmField
  val cardBodyContent = ComposableLambda(false, -154954080, CardBodyComposable)

  @JvmField
  val cardActionsContent = ComposableLambda(false, 568705778, CardActionsComposable)
}
