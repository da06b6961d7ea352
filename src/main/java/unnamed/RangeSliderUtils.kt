/*
 * Compose slider pieces. SliderComposable keeps one SliderModel per valueRange, pushes the latest
 * value and callback into it on every recomposition, and passes it through RangeSliderContent to
 * SliderLayout. SliderLayout writes the layout direction into the model, builds press, drag,
 * semantics and focus modifiers over it, and lays out a thumb slot and a track slot filled by
 * startThumb and endThumb. snapToNearestTick maps a pixel position to the closest tick.
 */
package unnamed

import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.abs
import kotlin.ranges.ClosedFloatingPointRange
import androidx.compose.runtime.internal.ComposableLambda

val ThumbWidth = SliderDefaults.thumbWidth
val TrackPadding = SliderDefaults.trackPadding
val DefaultSliderColors: Long = ColorUtils.pack(TrackPadding, SliderDefaults.colorComponent)

@Composable
fun SliderComposable(
    value: Float,
    onValueChange: (it: Float) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    colors: ButtonColors,
    interactionSource: EventHandler = remember { DefaultEventHandler() },
    startThumb : ComposableLambda,
    endThumb : ComposableLambda,
    valueRange: ClosedFloatingPointRange<Float>
) {
    // Keying on valueRange means a new range creates a fresh model that starts at the current
    // value, while the same range keeps the model and its drag state.
    val state = remember(valueRange) { SliderModel(value, valueRange) }
    RangeSliderContent(
        sliderState = state.apply {
            // This is reassigned on each recomposition, so the model calls the newest lambda and
            // not the one captured when it was created.
            this.onValueChange = onValueChange
            // Because this runs on every recomposition, the caller's value overrides the model's
            // own, so value controls the slider.
            setValue(value)
        },
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        startThumb = startThumb,
        endThumb = endThumb,
    )
}

@Composable
fun RangeSliderContent(
    sliderState: SliderModel,
    modifier: Modifier,
    enabled: Boolean,
    colors: ButtonColors = SliderColorDefaults.colorsFor(LocalThemeColorScheme.current),
    interactionSource: EventHandler,
    startThumb: ComposableLambda,
    endThumb: ComposableLambda,
) {
    SliderLayout(
        modifier = modifier,
        sliderState = sliderState,
        enabled = enabled,
        interactionSource = interactionSource,
        startThumb = startThumb,
        endThumb = endThumb,
    )
}

@Composable
fun SliderLayout(
    modifier: Modifier,
    sliderState: SliderModel,
    enabled: Boolean,
    interactionSource: EventHandler,
    startThumb: ComposableLambda,
    endThumb: ComposableLambda,
) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // This is written on each composition, so a direction change reaches the model; the draggable
    // below reads the flag to reverse drags under RTL.
    sliderState.isRtl = isRtl

    // When the slider is disabled, no press gesture is installed; draggable and focusable receive
    // enabled separately.
    val rangeModifier = if (enabled) Modifier.pointerInput(
        sliderState, interactionSource, SliderPressGesture(sliderState, null)
    )
    else Modifier

    val dragModifier = Modifier.draggable(
        state = sliderState,
        orientation = Orientation.Horizontal,
        enabled = enabled,
        interactionSource = interactionSource,
        startDragImmediately = sliderState.draggingState.value,
        onDragStopped = remember(sliderState) { SliderDragStopHandler(sliderState, null) },
        reverseDirection = sliderState.isRtl,
    )

    // The first semantics block keeps descendants separate, and the second merges them while
    // carrying the current value and the model's range.
    val sliderModifier = androidx.compose.foundation.layout.f.k(
        modifier.then(MinimumInteractiveModifier.a), TrackPadding, ThumbWidth, 0f, 0f, 12
    )
        .semantics(mergeDescendants = false, properties = SliderSemanticsProperties(enabled, sliderState))
        .then(SliderExtraModifiers.trailingModifier)
        .semantics(
            mergeDescendants = true,
            properties = SliderRangeInfoProperties(
                sliderState.valueState.floatValue,
                sliderState.valueRange.start..sliderState.valueRange.endInclusive
            )
        )
        .focusable(enabled, interactionSource)
        .then(rangeModifier)
        .then(dragModifier)

    // The slots are emitted thumb first, then track, and SliderMeasurePolicy receives its
    // measurables in that order.
    Layout(
        content = {
            // Thumb slot
            Box(
                androidx.compose.ui.layout.d.a(
                    androidx.compose.foundation.layout.f.u(
                        androidx.compose.ui.layout.a.b(Modifier, SliderPart.THUMB), 3
                    ),
                    remember(sliderState) { ThumbSizeCallback(sliderState) }
                )
            ) {
                // startThumb fills the slot marked THUMB and endThumb fills the one marked TRACK,
                // and each gets the shared model.
                startThumb.invoke(sliderState, currentComposer, 0)
            }
            // Track slot
            Box(androidx.compose.ui.layout.a.b(Modifier, SliderPart.TRACK)) {
                endThumb.invoke(sliderState, currentComposer, 0)
            }
        },
        modifier = sliderModifier,
        measurePolicy = remember(sliderState) { SliderMeasurePolicy(sliderState) },
    )
}

fun snapToNearestTick (
    value: Float,
    minPx : Float,
    maxPx: Float,
    tickFractions: FloatArray,
): Float {
    // Each fraction is placed by lerp between minPx and maxPx, the one nearest value wins, and
    // ties keep the first. E.g. minPx 0, maxPx 100, ticks [0, 0.5, 1], value 40: distances 40, 10,
    // 60, so 0.5 wins and 50 is returned.
    val nearestTickFraction =
        tickFractions.minByOrNull { tick ->
            abs(Interpolation.lerp(minPx, maxPx, tick) - value)
        }
    // An empty tick array gives null, and value is returned unchanged.
    return if (nearestTickFraction != null) {
        Interpolation.lerp(minPx, maxPx, nearestTickFraction)
    } else {
        value
    }
}
