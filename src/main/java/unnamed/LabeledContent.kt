/*
 * Evaluates the label, throws IllegalStateException if it is blank, and passes it with this scope
 * to LabeledItem.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ContentScope.LabeledContent(
    label: @Composable () -> String,
    modifier: Boolean,
    content: () -> Unit
) {
    val labelResult = label()
    check(labelResult.isNotBlank()) { "Label must not be blank" }
    LabeledItem(labelResult, modifier, this, content)
}
