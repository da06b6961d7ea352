package unnamed

/**
 * Callback of type (TwoImageSpan) -> Unit with no side effects.
 */
class MarkdownEditorCallback : Function1<TwoImageSpan, Unit> {
    override fun invoke(it: TwoImageSpan) {
        // Intentionally ignores the span.
    }
}
