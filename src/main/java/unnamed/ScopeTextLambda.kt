/*
 * Semantics callback that sets a fixed text on the receiver and places the selection at position
 * 0.
 */
package unnamed

class ScopeTextLambda(
    private val text: String
) : (ValueSetter) -> Unit {
    override fun invoke(receiver: ValueSetter) {
        SemanticsHelper.setText(receiver, AnnotatedText(6, text, null))
        SemanticsHelper.setSelection(receiver, 0)
    }
}
