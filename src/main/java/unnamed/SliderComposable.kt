/*
 * Restart lambda for the slider. When the Compose runtime invokes it, it calls SliderComposables
 * again with the arguments captured at construction and the composer it is given.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Runs [SliderComposables] again with the same arguments when its scope is recomposed.
 */
class SliderComposable(
    val modifier: Modifier,
    val selection: SliderSelection,
    val startValue: Long,
    val endValue: Long,
    val stepValue: Long,
    val startIcon: SliderSlot,
    val style: SliderLabelsStyle,
    val startLabel: SliderLabels.StartLabel,
    val endLabel: SliderLabels.EndLabel,
    val thumbTrack: SliderSlot,
    val progress: SliderSlot,
    val changed: Int,
    val changed1: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The force argument is unused. The first flag word gets its lowest bit set, then both flag
     * words pass through updateChangedFlags before the call.
     */
    override fun invoke(composer: Composer, force: Int) {
        SliderComposables(
            modifier,
            selection,
            startValue,
            endValue,
            stepValue,
            startIcon,
            style,
            startLabel,
            endLabel,
            thumbTrack,
            progress,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1)
        )
    }
}
