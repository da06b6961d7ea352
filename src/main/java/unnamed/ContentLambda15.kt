package unnamed

internal class ContentLambda15(
    private val color: Long,
    private val iconSet: ComposeIconSet,
    private val content: (MutableSession, Int) -> Unit,
    private val changed: Int
) : Function2<MutableSession, Int, Unit> {
    override fun invoke(composer: MutableSession, changedFlags: Int) {
        // Calls again with the captured arguments, forcing bit 1 of changed before interleaveBits.
        ComposeContentRenderer.render(
            color,
            iconSet,
            content,
            composer,
            interleaveBits(changed or 1)
        )
    }
}
