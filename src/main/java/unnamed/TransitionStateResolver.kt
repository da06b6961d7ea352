/*
 * Checks the config's transition against two visibility pairs: PreEnter to Visible uses the enter
 * host's alpha spec, and Visible to PostExit uses the exit host's; a missing alpha spec or any
 * other transition gives DefaultAnimationSpec.
 */
package unnamed

/**
 * Picks the animation spec for the current visibility transition, falling back to
 * [DefaultAnimationSpec].
 */
internal class TransitionStateResolver(
  private val enterHost: TransitionProvider,
  private val exitHost: ExitTransitionProvider
) : Function1<ObservableNode.ConfigBuilder, AnimationSpecHolder> {
  override fun invoke(config: ObservableNode.ConfigBuilder): AnimationSpecHolder {
    return when {
      config.isTransition(
        VisibilityState.PreEnter,
        VisibilityState.Visible
      ) -> enterHost.data.alpha?.animationSpec
        ?: DefaultAnimationSpec
      config.isTransition(
        VisibilityState.Visible,
        VisibilityState.PostExit
      ) -> exitHost.data.alpha?.animationSpec
        ?: DefaultAnimationSpec
      else -> DefaultAnimationSpec
    }
  }
}
