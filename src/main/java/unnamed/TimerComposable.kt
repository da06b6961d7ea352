/*
 * A composable lambda that forwards every captured value, with the current composer, to
 * ComposableRenderer.render.
 */
package unnamed

import androidx.compose.runtime.Composer

class TimerComposable(
    val serverTime: Long?,
    val startTime: Long,
    val colors: (Long) -> Unit,
    val textFieldColors: (Long) -> Unit,
    val options: PickerOptions,
    val range: IntRange,
    val viewModel: PickerViewModel,
    val colorSelectedText: TextColors,
    val updateTime: TimeUpdater,
    val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Sets the lowest bit of the captured flags and passes them through RecomposeFlags.update;
        // the result is handed to the renderer.
        val updatedChanged = RecomposeFlags.update(changed or 1)
        ComposableRenderer.render(
            serverTime,
            startTime,
            colors,
            textFieldColors,
            options,
            range,
            viewModel,
            colorSelectedText,
            updateTime,
            composer,
            updatedChanged
        )
    }
}
