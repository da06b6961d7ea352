/*
 * Replays a range slider content call for the Compose runtime, with every argument captured as a
 * field.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

class ContentLambda(
    val state: SliderModel,
    val modifier: androidx.compose.ui.d,
    val enabled: Boolean,
    val colors: ButtonColors,
    val typography: ActionHandler2,
    val onClick: ComposableLambda,
    val onLongClick: ComposableLambda,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    // Re-runs the content with the stored change flags plus the forced-recompose bit
    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored, so each replay is driven only by the stored
        // flags.
        ContentComposables.RangeSliderContent(
            state, modifier, enabled, colors, typography, onClick, onLongClick,
            composer, ChangedFlags.update(flags or 1)
        )
    }
}
