/*
 * Holds the arguments of one call to androidx.compose.animation.a.b and repeats that call on the
 * given composer each time the composer invokes it.
 */
package unnamed

import androidx.compose.runtime.Composer

class AnimatedContentLambda(
    private val enabled: Boolean,
    private val modifier: androidx.compose.ui.d,
    private val stateHolder: StateHolder,
    private val alignment: AlignmentSpec,
    private val label: String,
    private val content: ComposableContent,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Re-runs the content call with refreshed change flags
        val flags = RecomposeFlags.update(changed or 1)
        androidx.compose.animation.a.b(
            enabled, modifier, stateHolder, alignment, label, content, composer, flags
        )
    }
}
