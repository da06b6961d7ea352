/*
 * Stores every argument of one ComposeContentRenderer.render call, so that call can be replayed
 * with a new Composer. The two captured flag words are transformed before each replay.
 */
package unnamed

import androidx.compose.runtime.Composer

/**
 * Restart lambda that re-invokes the content composable with its captured arguments.
 */
class TimePickerContentLambda(
    private val state: TextFieldVariant,
    private val title: String,
    private val trigger: (Composer, Int) -> Unit,
    private val colors: FieldTransformation,
    private val containerColor: ComposableSlot,
    private val contentColor: ComposableSlot,
    private val labelColor: ComposableSlot,
    private val inputFieldShape: ComposableSlot,
    private val unfocusedBorderColor: ComposableSlot,
    private val errorContainerColor: Boolean,
    private val supportingTextColor: Boolean,
    private val closeIconColor: Boolean,
    private val openIconColor: ActionHandler2,
    private val timePickerColors: PaddingValues2,
    private val timeInputColors: ComposableStyle,
    private val outerShape: ComposableSlot,
    private val changed: Int,
    private val compilerHint: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, composerChanged: Int) {
        // Only the first flag word has its lowest bit set before interleaveBits. compilerHint goes
        // through interleaveBits as it is, and the caller's composerChanged is not used.
        val dirty = interleaveBits(changed or 1)
        val dirty2 = interleaveBits(compilerHint)
        // Arguments are passed in constructor order, with the Composer and the two derived flag
        // words last.
        ComposeContentRenderer.render(
            state, title, trigger, colors,
            containerColor, contentColor, labelColor, inputFieldShape,
            unfocusedBorderColor,
            errorContainerColor, supportingTextColor, closeIconColor,
            openIconColor, timePickerColors, timeInputColors,
            outerShape, composer, dirty, dirty2,
        )
    }
}
