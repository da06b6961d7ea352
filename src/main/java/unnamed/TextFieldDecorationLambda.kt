/*
 * Draws a text field's decoration by passing the stored hint, state flags, colors, icons,
 * placeholder, shape and padding together with the inner text field to ThemeDefaults.renderButton.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class TextFieldDecorationLambda(
    val hint: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val colors: ColorScheme2,
    val interactionSource: EventHandler,
    val leadingIcon: ComposableLambda,
    val trailingIcon: ComposableLambda,
    val placeholder: ComposableLambda,
    val shape: ShapeSpec,
    val contentPadding: ContentPadding,
    val textFieldPadding: PaddingValues2,
) : Function3<Function2<*, *, *>, MutableSession, Int, Unit> {
    override fun invoke(innerTextField: Function2<*, *, *>, composer: MutableSession, changed: Int) {
        var changed2 = changed
        // When the low two bits of changed are zero, they are set to 4 if the composer contains
        // the inner text field and to 2 otherwise.
        if (changed2 and 6 == 0) {
            changed2 = changed2 or
                    (if (composer.contains(innerTextField)) 4 else 2)
        }
        // Rendering is skipped and invalidate is called only when the masked bits equal 18 and the
        // composer is active.
        if ((changed2 and 19) == 18 && composer.isActive()) {
            composer.invalidate()
        } else {
            ThemeDefaults.renderButton(
                hint,
                innerTextField,
                enabled,
                readOnly,
                colors,
                interactionSource,
                leadingIcon,
                trailingIcon,
                placeholder,
                shape,
                contentPadding,
                textFieldPadding,
                null,
                composer,
                changed2 shl 3 and 112
            )
        }
    }
}
