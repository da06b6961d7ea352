/*
 * Composable content lambda that keeps all its arguments and, when the composer invokes it,
 * forwards them with the composer to ContentRenderer.render.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContentLambda2(
    val content: Function2<Composer?, Int, Unit?>,
    val colors: ContentSlot?,
    val typography: ContentSlot?,
    val shapes: ContentSlot?,
    val elevation: ContentSlot?,
    val ripple: ContentSlot?,
    val indication: ContentSlot?,
    val enabled: Boolean,
    val alpha: Float,
    val onClick: Function1<PackedSize?, Unit?>?,
    val modifier: ContentSlot?,
    val interactionSource: ContentSlot?,
    val contentAlignment: PaddingValues2?,
    val flags: Int,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit?> {
    /**
     * The lowest bit of flags is set before both flag words go through
     * ComposeFlags.interleaveBits; the i argument is not used.
     */
    override fun invoke(composer: Composer?, i: Int) {
        ContentRenderer.render(
            content,
            colors,
            typography,
            shapes,
            elevation,
            ripple,
            indication,
            enabled,
            alpha,
            onClick,
            modifier,
            interactionSource,
            contentAlignment,
            composer,
            ComposeFlags.interleaveBits(flags or 1),
            ComposeFlags.interleaveBits(changedFlags)
        )
    }
}
