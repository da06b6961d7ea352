/*
 * A composable that forwards its label, enabled flag, style and click handler unchanged to
 * GoalComposables.LabeledButton.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ForwardingComposableLambda(label: String, enabled: Boolean, style: TextFieldValueHolder, onClick: () -> Unit) {
    GoalComposables.LabeledButton(label, enabled, style, onClick)
}
