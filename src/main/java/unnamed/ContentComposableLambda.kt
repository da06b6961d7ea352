/*
 * Holds the arguments of one content call and, when invoked during composition, forwards all of
 * them unchanged to ContentRenderer.render.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentComposableLambda(
    private val value: ResultRecord,
    private val onValueChange: (ResultRecord) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val shape: ComposeIconSet,
    private val colors: SlotContent?,
    private val leadingIcon: SlotContent?,
    private val trailingIcon: SlotContent?,
    private val singleLine: Boolean,
    private val prefix: PrefixContent?,
    private val suffix: KeyboardSettings?,
    private val supportingText: SupportingContent?,
    private val isError: Boolean,
    private val visualTransformation: Int,
    private val count: Int,
    private val interactionSource: ShapeSpec?,
    private val colors2: ComposableStyle
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so this order must match the render signature; colors
        // and colors2 are separate parameters of different types.
        ContentRenderer.render(value, onValueChange, modifier, enabled, shape, colors, leadingIcon, trailingIcon, singleLine, prefix, suffix, supportingText, isError, visualTransformation, count, interactionSource, colors2)
    }
}
