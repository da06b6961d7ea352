/*
 * Composable lambda body that reads timeout, elapsed time and count from the state record. It
 * remembers two callbacks built from that state and passes them to ComposableRenderer.render,
 * together with the label, view model, formatter state and listener.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class TimerStateLambda(
    val state: RecordHolder2,
    val callbacks: Callbacks,
    val viewModel: TimerViewModel,
    val listener: Listener,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Compose skip check: low two bits equal to 2 while the composer is skipping means nothing
        // changed, so the group is skipped.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val timeout: Long? = state.timeout()
            val elapsed: Long = state.elapsed()
            val count: Int = state.count()
            // Remembered callbacks are rebuilt only when the state object changes
            val stateChanged = composer.changed(state)
            var rememberedHolder = composer.rememberedValue()
            val empty = Composer.Empty
            if (stateChanged || rememberedHolder === empty) {
                rememberedHolder = StateHolder(state, 0)
                composer.updateRememberedValue(rememberedHolder)
            }
            val function = rememberedHolder as Function1<*, *>
            // A second changed check is needed because each remembered value uses its own slot. A
            // new state recreates both StateHolder and StateHandler, while the same state reuses
            // both.
            val stateChangedAgain = composer.changed(state)
            var rememberedHandler = composer.rememberedValue()
            if (stateChangedAgain || rememberedHandler === empty) {
                rememberedHandler = StateHandler(state)
                composer.updateRememberedValue(rememberedHandler)
            }
            val function1 = rememberedHandler as Function1<*, *>
            // The cast throws ClassCastException if the formatter state holds any other type.
            val timerState = state.formatterState.value as DateFormatterHolder
            ComposableRenderer.render(
                timeout,
                elapsed,
                count,
                function,
                function1,
                callbacks,
                state.label,
                viewModel,
                timerState,
                listener,
                composer,
                0
            )
        }
    }
}
