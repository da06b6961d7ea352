package unnamed

/**
 * True only when both states are [VisibilityState.PostExit] and the
 * provider's current state is not active.
 */
class PostExitPredicate(
    val viewModel: ExitTransitionProvider,
) : (VisibilityState, VisibilityState) -> Boolean {
    /**
     * Both states must equal PostExit; the provider is queried only after both comparisons pass.
     */
    override fun invoke(
        current: VisibilityState,
        target: VisibilityState,
    ): Boolean =
        current == VisibilityState.PostExit &&
            target == VisibilityState.PostExit &&
            !viewModel.currentState().isActive
}
