/*
 * Runs ContentRenderer4.render as a composable lambda with its captured modifier, state, enabled
 * flag and content.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class ComposeContent2(
    private val modifier: androidx.compose.ui.d,
    private val state: Alignment2,
    private val enabled: Boolean,
    private val content: ComposableLambda,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unusedChanged: Int) {
        var changed = changedFlags or 1
        // The captured flags with bit 1 set are passed on, not the change mask given to invoke.
        val newChanged = ComposeUtils.interleaveBits(changed)
        ContentRenderer4.render(modifier, state, enabled, content, composer, newChanged)
    }
}
