/*
 * Reports whether the scope's text equals the input text of the current click event.
 */
package unnamed

class SelectionMatchLambda(
    @JvmField val scope: SelectionScope
) : () -> Boolean {
    override fun invoke(): Boolean {
        val text = scope.text
        val value = scope.selectionState.value as ClickEvent?
        val inputText = value?.input?.text
        // With no event or no input, this is true only when text is null.
        return text == inputText
    }
}
