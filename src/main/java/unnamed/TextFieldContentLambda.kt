/*
 * Composable lambda body that assembles a text field. It builds the field's modifier from the
 * caller's modifier, an optional prefix layer and an error-state layer. It then picks a brush from
 * the error flag, wraps the decoration content in a composable lambda and hands everything to
 * TextFieldCore.TextField. The composer and the changed mask arrive as the two untyped invoke
 * parameters.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.R
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

class TextFieldContentLambda(
    val modifier: Modifier,
    val prefix: Composable2?,
    val paddings: DensityScope,
    val isError: Boolean,
    val colors: ComposableStyle,
    val hint: String?,
    val onValueChange: Function1<String, Unit>?,
    val enabled: Boolean,
    val keyboardOptions: ComposeIconSet,
    val visualTransformation: InputOptions?,
    val shape: FieldShape?,
    val singleLine: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val textStyle: FieldTextStyle,
    val textDirection: EventHandler?,
    val leadingIcon: Composable2,
    val trailingIcon: Composable2,
    val supportingText: Composable2,
    val interactionColors: ShapeSpec,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Compose skip check: if the low two bits of the changed mask equal 2 and the composer is
        // skipping, the previous output is kept and nothing below runs.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var boxModifier: Modifier = Modifier.Companion
            // With a prefix, a clickable layer handled by IgnoreResultLambda is added, plus
            // padding from ContentRenderer.prefixPadding converted by paddings.spToPxCurve;
            // without a prefix the box modifier stays the empty Modifier.
            if (prefix != null) {
                val mergedModifier: Modifier =
                    ClickableModifier.clickable(boxModifier, true, IgnoreResultLambda)
                boxModifier = androidx.compose.foundation.layout.e.j(
                    mergedModifier,
                    0.0F,
                    paddings.spToPxCurve(ContentRenderer.prefixPadding),
                    0.0F,
                    0.0F,
                    13
                )
            }
            // The caller's modifier comes first in the chain, ahead of the prefix layer.
            val modifierToApply: Modifier = modifier.then(boxModifier)
            // Used only when isError is true, as the text handed to ErrorLambda.
            val defaultError: String = DatePickerStringResources.getString(
                composer,
                R.string.default_error_message
            )
            val paddingCurve: Float = ComposeContentRenderer.horizontalPadding
            // In the error state a further clickable layer, with false as its flag and ErrorLambda
            // carrying the default message, is added. Either way TextFieldPaddings minimum width
            // and height are applied last.
            val paddedModifier: Modifier = androidx.compose.foundation.layout.f.a(
                if (isError) ClickableModifier.clickable(
                    modifierToApply,
                    false,
                    ErrorLambda(
                        defaultError
                    )
                ) else modifierToApply,
                TextFieldPaddings.minWidth,
                TextFieldPaddings.minHeight
            )
            // The error state swaps colors.defaultColor for colors.errorColor in the brush given
            // to the field.
            val brush: BrushValue =
                BrushValue(if (isError) colors.errorColor else colors.defaultColor)
            // TextFieldInner is wrapped in a composableLambda under a fixed key. It carries the
            // icons, supporting text, prefix and colors that TextField itself does not take.
            val content: Composable2 = composableLambda(composer, 1474611661, true, TextFieldInner(
                    hint,
                    enabled,
                    singleLine,
                    textStyle,
                    textDirection,
                    isError,
                    prefix,
                    leadingIcon,
                    trailingIcon,
                    supportingText,
                    colors,
                    interactionColors
                ))
            // The final 0 passes no changed bits, so TextFieldCore.TextField compares its
            // arguments itself.
            TextFieldCore.TextField(
                hint,
                onValueChange,
                paddedModifier,
                enabled,
                keyboardOptions,
                visualTransformation,
                shape,
                singleLine,
                minLines,
                maxLines,
                textStyle,
                null,
                textDirection,
                brush,
                content,
                composer,
                0
            )
        }
    }
}
