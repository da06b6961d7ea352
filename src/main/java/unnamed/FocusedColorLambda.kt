/*
 * Picks an animation spec for the focus transition the state reports, and the first matching check
 * wins. Focused to unfocused-empty gets tween(67, 0, ...). The reverse, or unfocused-not-empty to
 * unfocused-empty, gets RetryConfig(83, 67, ...). Anything else gets a spring.
 */
package unnamed

import androidx.compose.runtime.Composer

object FocusedColorLambda : (ObservableNode.ConfigBuilder, Composer, Int) -> Any {
    override fun invoke(state: ObservableNode.ConfigBuilder, composer: Composer, changed: Int): Any {
        composer.startReplaceGroup(-1154662212)
        val spec = if (state.isTransition(FocusState2.Focused, FocusState2.UnfocusedEmpty)) {
            AnimationSpecs.tween(67, 0, DefaultBackoff.standard, 2)
        } else if (state.isTransition(FocusState2.UnfocusedEmpty, FocusState2.Focused) || state.isTransition(
                FocusState2.UnfocusedNotEmpty,
                FocusState2.UnfocusedEmpty
            )
        ) {
            RetryConfig(83, 67, DefaultBackoff.standard)
        } else {
            AnimationSpecs.spring(7, null)
        }
        // Every branch ends up here, so the replace group opened above is always closed before the
        // spec is returned.
        composer.endReplaceGroup()
        return spec
    }
}
