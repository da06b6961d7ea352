/*
 * Stores a call's arguments so it can be replayed as a composable invoke: it sets the lowest flag
 * bit and forwards everything to the content's render.
 */
package unnamed

class ComposableCallLambda(
    val content: ContentComposable3,
    val modifier: androidx.compose.ui.d,
    val strokeWidth: Float,
    val color: Long,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming int is ignored, and only the stored flags, with bit 0 forced on, are passed
     * through interleaveBits.
     */
    override fun invoke(composer: Composer?, p: Int) {
        val changedFlags = changedFlags or 0b1
        val interleaved = interleaveBits(changedFlags)
        content.render(
            modifier,
            strokeWidth,
            color,
            composer,
            interleaved,
        )
    }
}
