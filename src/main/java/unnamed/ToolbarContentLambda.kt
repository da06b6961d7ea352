/*
 * Recomposition lambda that calls ReadMoreAnnotated again with every captured argument and the
 * composer it receives; its invocation flags argument is not used.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Holds the call's arguments, including both changed masks, so a later invocation can repeat the
 * same call.
 */
class ToolbarContentLambda(
    val viewState: AnnotatedText,
    val modifier: Modifier,
    val onToggle: (Boolean) -> Unit,
    val colors: PaddingValues2,
    val shape: ComposeIconSet,
    val content: Function1<*, *>,
    val enabled: Boolean,
    val label: String,
    val iconRes: Int,
    val labelRes: Int,
    val textStyle: SpanStyle,
    val contentDescription: String,
    val valueStyle: SpanStyle,
    val flags: Int,
    val changed: Int,
    val changed1: Int
) : Lambda<kotlin.Unit>(2), Function2<ComposerContext, Int, kotlin.Unit> {
    override operator fun invoke(composer: ComposerContext, invocationFlags: Int) {
        // Sets the lowest bit of changed before both masks go through
        // ComposeFlags.updateChangedFlags; flags is passed unchanged.
        ReadMoreAnnotated(
            viewState,
            modifier,
            onToggle,
            colors,
            shape,
            content,
            enabled,
            label,
            iconRes,
            labelRes,
            textStyle,
            contentDescription,
            valueStyle,
            flags,
            composer,
            ComposeFlags.updateChangedFlags(changed or 1),
            ComposeFlags.updateChangedFlags(changed1)
        )
    }
}
