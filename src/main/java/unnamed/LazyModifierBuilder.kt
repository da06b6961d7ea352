package unnamed

class LazyModifierBuilder(
    private val state: AnnotatedTextHighlighter?,
    private val fallback: AnnotatedText
) : () -> AnnotatedText {
    override fun invoke(): AnnotatedText {
        // A null state yields fallback.
        return state?.run {
            // Without listeners the last built text is reused; otherwise the text is rebuilt through every listener
            (if (listeners.isEmpty()) highlightedText
            else AnnotatedText.Builder().run {
                append(annotatedText)
                val scope = AnnotationScope(this)
                listeners.forEach {
                    it.invoke(scope)
                }
                toAnnotatedText()
            }).also {
                // The result is stored, so a later call without listeners returns the last text
                // built with listeners.
                highlightedText = it
            }
        } ?: fallback
    }
}
