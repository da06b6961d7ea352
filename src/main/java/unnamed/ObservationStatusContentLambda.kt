/*
 * Composes the content of one option inside an animated content transition. On each composition it
 * reads its remembered values from the composer in a fixed order: the slot, exit, child state,
 * measure policy, visibility matcher and dispose check. The rememberedValue calls must keep that
 * sequence, and each value is rebuilt only when its input changes. The results go to
 * AnimatedEnterExitImpl along with a composable lambda that wraps the option's content.
 */
package unnamed

import androidx.compose.animation.AnimatedEnterExitImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.ComposableLambda

// Composes one animated entry for the given state of the transition.
class ObservationStatusContentLambda(
    private val select: ContentState<Any?>,
    private val option: Any?,
    private val link: (Reducer<Any?>) -> ContentSlot,
    private val subject: TransitionStateHolder<Any?>,
    private val obj: EntryList<Any?>,
    private val func: ComposableLambda,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        // The low two bits equal 2 when nothing changed; if the composer also allows skipping, the
        // whole group is skipped.
        if ((changed as Number).toInt() and 3 == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val empty = Composer.Companion.Empty
            var rememberedSlot = composer.rememberedValue()
            // The slot is built from link(subject) only on the first composition and then reused.
            if (rememberedSlot === empty) {
                rememberedSlot = link(subject)
                composer.updateRememberedValue(rememberedSlot)
            }
            val contentSlot = rememberedSlot as ContentSlot
            // This records whether this option's match with the target flips. When it does, the
            // exit is recomputed: the target option gets ExitAnimation.None, and any other option
            // takes the exit from a new link(subject) call.
            val targetChanged = composer.changed(select.currentSegment().targetState() == option)
            var rememberedExit = composer.rememberedValue()
            if (targetChanged || rememberedExit === empty) {
                rememberedExit = if (select.currentSegment().targetState() == option) {
                    ExitAnimation.None
                } else {
                    link(subject).exit
                }
                composer.updateRememberedValue(rememberedExit)
            }
            val exit = rememberedExit as ExitAnimation
            var rememberedChild = composer.rememberedValue()
            val targetStateHolder = select.targetStateHolder
            if (rememberedChild === empty) {
                // The child state is created once from the initial target match; its isTarget flag
                // is refreshed on every composition below.
                rememberedChild = TransitionStateHolder.ChildState(option == targetStateHolder.value)
                composer.updateRememberedValue(rememberedChild)
            }
            val childState = rememberedChild as TransitionStateHolder.ChildState
            val enter = contentSlot.enter
            // A new ContentSlotMeasure is built only when the slot key changes.
            val slotChanged = composer.changedKey(contentSlot)
            var rememberedMeasure = composer.rememberedValue()
            if (slotChanged || rememberedMeasure === empty) {
                rememberedMeasure = ContentSlotMeasure(contentSlot)
                composer.updateRememberedValue(rememberedMeasure)
            }
            val layoutModifier = Modifier.layout(rememberedMeasure as ContentSlotMeasure)
            childState.isTarget.value = option == targetStateHolder.value
            val modifier = layoutModifier.then(childState)
            val optionChanged = composer.changedKey(option)
            var rememberedVisible = composer.rememberedValue()
            // The matcher is rebuilt only when the option key changes, and the dispose check only
            // when the exit instance changes.
            if (optionChanged || rememberedVisible === empty) {
                rememberedVisible = TargetStateMatcher(option)
                composer.updateRememberedValue(rememberedVisible)
            }
            val visible = rememberedVisible as TargetStateMatcher
            val exitChanged = composer.changedInstance(exit)
            var rememberedDispose = composer.rememberedValue()
            if (exitChanged || rememberedDispose === empty) {
                rememberedDispose = ExitDisposeCheck(exit)
                composer.updateRememberedValue(rememberedDispose)
            }
            AnimatedEnterExitImpl(
                select,
                visible,
                modifier,
                enter,
                exit,
                rememberedDispose as ExitDisposeCheck,
                composableLambda(composer, -616195562, true, AnimatedItemContent(obj, option, subject, func)),
                composer,
                12582912,
            )
        }
    }
}
