/*
 * Restart block that calls renderState again with the captured lock, modifier, content and default
 * flags.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

class ComposableContentLambda7(
    val state: SingleFlightLock,
    val modifier: Modifier,
    val content: ComposableLambda,
    val flags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Re-run with the stored flags, marking them as forced
        val updatedFlags = interleaveBits(flags or 1)

        renderState(
            state,
            modifier,
            content,
            composer,
            updatedFlags,
            defaultFlags
        )
    }
}
