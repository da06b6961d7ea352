/*
 * Captures the arguments of one SaveableCrossfade call and replays them when invoked with a
 * composer. Bit 0 of the stored flags is always forced on before interleaving.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class ComposeContentLambda5(
    val checked: Boolean?,
    val modifierArg: androidx.compose.ui.d.a,
    val styleArg: RetryConfig,
    val label: String,
    val callback: ComposableLambda,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, p: Int) {
        // The parameter p is unused, and the result depends only on the stored changedFlags.
        val hashcode = changedFlags or 0b1
        val iterleaveValue = interleaveBits(hashcode)
        SaveableCrossfade(
            checked,
            modifierArg,
            styleArg,
            label,
            callback,
            composer,
            iterleaveValue
        )
    }
}
