/*
 * Returns the selection-match result for the highlighter, or false when it is null.
 */
package unnamed

internal class BooleanFallbackLambda(private val source: AnnotatedTextHighlighter?) :
    Function0<Boolean> {
    override fun invoke(): Boolean =
        source?.let { SelectionMatchLambda(it).invoke() } ?: false
}
