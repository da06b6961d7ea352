/*
 * Holds every argument of one RecordInputField call so that Compose can run that call again when
 * the group is recomposed. Each invoke passes the stored values back in the same order, with the
 * current Composer placed before the final flags argument.
 */
package unnamed

import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class ComposeContentLambda11(
    val value: ResultRecord,
    val onValueChange: Function1<ResultRecord, Unit>,
    val modifier: Modifier,
    val enabled: Boolean,
    val iconSet: ComposeIconSet,
    val options: InputOptions,
    val actions: InputActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val transformation: DisplayTransformation,
    val handler: NoOpHandler2,
    val eventHandler: EventHandler,
    val brush: BrushValue,
    val decoration: ContentDecoration,
    changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The flags argument is always interleaveBits(1). It does not come from the incoming
        // changed argument or from the changed constructor parameter, so neither of those affects
        // this call.
        RecordInputField(
            value,
            onValueChange,
            modifier,
            enabled,
            iconSet,
            options,
            actions,
            singleLine,
            maxLines,
            minLines,
            transformation,
            handler,
            eventHandler,
            brush,
            decoration,
            composer,
            interleaveBits(1)
        )
    }
}
