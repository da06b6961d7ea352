/*
 * Builds semantics from a builder given empty text and applies them to each scope it is invoked
 * with.
 */
package unnamed

class SemanticsConfigurator :
    (SemanticsScope) -> Unit {
    override fun invoke(semantics: SemanticsScope) {
        val builder = AnnotatedText.SemanticsBuilder()
        builder.text("")
        SemanticsHelper.applySemantics(semantics, builder.build())
    }
}
