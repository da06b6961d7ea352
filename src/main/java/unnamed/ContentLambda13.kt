/*
 * Holds every argument of one ThemeDefaults2.Content call and replays that call with the composer
 * it is given when invoked.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class ContentLambda13(
    val flags: Int,
    val modifier: Modifier,
    val startColor: Long,
    val endColor: Long,
    val threshold: Float,
    val first: ComposableBlock,
    val second: ComposableBlock,
    val third: ComposableBlock,
    val changed: Int,
    val defaultFlags: Int,
) : (ComposerHandle, Int) -> Unit {
    /**
     * changedArg is ignored: the flags come from the stored changed value, and defaultFlags is
     * passed through unchanged.
     */
    override fun invoke(composer: ComposerHandle, changedArg: Int) {
        // Re-runs the call with the force bit set on the original change flags.
        val updatedChanged = updateChangedFlags(changed or 0x00000001)
        ThemeDefaults2.Content(
            flags,
            modifier,
            startColor,
            endColor,
            threshold,
            first,
            second,
            third,
            composer,
            updatedChanged,
            defaultFlags,
        )
    }
}
