/*
 * Replays ComposeHost.render with captured arguments; the changed argument is ignored and flags
 * always gets its lowest bit set before interleaveBits.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposableRelaunchLambda(
    private val value: Any,
    private val index: Int,
    private val state: ItemState,
    private val content: ComposableContent,
    private val flags: Int
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeHost.render(value, index, state, content, composer, interleaveBits(flags or 1))
    }
}
