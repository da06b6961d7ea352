/*
 * Holds the arguments of one ComposableRenderer.render call and, when invoked with a composer,
 * calls render again with those same arguments and flags derived from the stored ones.
 */
package unnamed

// Re-invokes the composable with the captured arguments and updated change flags.
class ComposableRenderLambda(
    private val modifier: UiModifier,
    private val startOffset: Long,
    private val endOffset: Long,
    private val fraction: Float,
    private val style: UiModifier,
    private val changedFlags: Int
) : Function2<ComposerHandle, Int, Unit> {
    override fun invoke(composer: ComposerHandle, changed: Int) {
        // Bit 0 is ORed into the stored flags before ComposeFlags.interleaveBits derives the flags
        // passed to render, so they come from construction time rather than from the changed
        // argument.
        val flags = ComposeFlags.interleaveBits(changedFlags or 1)
        val endStyle = style
        val start = startOffset
        val end = endOffset
        ComposableRenderer.render(
            modifier,
            start,
            end,
            fraction,
            endStyle,
            composer,
            flags
        )
    }
}
