/*
 * Maps a visibility state to alpha: Visible is 1, while PreEnter and PostExit use the matching
 * transition's fade alpha, falling back to 1 when there is no fade.
 */
package unnamed

class VisibilityAlphaMapper(
    val enterTransition: EnterSpec,
    val exitTransition: ExitSpec
) : Function1<VisibilityState, Float> {
    override fun invoke(state: VisibilityState): Float {
        return when (state) {
            VisibilityState.Visible -> 1.0f
            VisibilityState.PreEnter -> {
                enterTransition.transitionData().fade?.alpha ?: 1.0f
            }
            VisibilityState.PostExit -> {
                exitTransition.transitionData().fade?.alpha ?: 1.0f
            }
        }
    }
}
