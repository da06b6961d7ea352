/*
 * Lays out a slider from a thumb part and a track part found by layout id. The thumb is measured
 * first, because the track's constraints are built from the negative thumb width. The combined
 * width and the track height are written into the controller's state. The track sits half a thumb
 * width in, and both parts are centered vertically.
 */
package unnamed

import androidx.compose.ui.layout.layoutId

import kotlin.math.roundToInt

class SliderMeasurePolicy(private val sliderState: ScrollController) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<RowProvider>, constraints: Long,
    ): MeasureResult {

        // first throws if no measurable carries the THUMB id, and the same holds for TRACK.
        val thumbPlaceable = measurables.first {
            it.layoutId == SliderPart.THUMB
        }.getRowById(constraints)

        val trackPlaceable = measurables.first {
            it.layoutId == SliderPart.TRACK
        }.getRowById(
            Constraints2.withInsets(
                ConstraintsFactory.createConstraints(
                    -thumbPlaceable.width, 0, 2, constraints
                ), 0, 0, 0, 0, 11
            ),
        )

        val finalWidth = (thumbPlaceable.width + trackPlaceable.width)
        val finalHeight = maxOf(trackPlaceable.height, thumbPlaceable.height)
        sliderState.heightState.value = trackPlaceable.height.toFloat()
        sliderState.widthState.value = finalWidth
        val trackOffsetX = thumbPlaceable.width / 2

        val eachHalf = trackPlaceable.width.toFloat()

        val rangeMin: Float =
            sliderState. range.start
        val rangeMax: Float =sliderState. range.endInclusive

        val minWidth: Float =
            RangeSliderUtils.ThumbWidth
        val maxWidth: Float = eachHalf
        val value: Float =sliderState.valueState.value.coerceIn( sliderState. range.start, sliderState. range.endInclusive)

        // The value is already coerced into the range, and a zero-width range puts the thumb at x
        // 0 instead of dividing by zero.
        val fraction = if (rangeMax - rangeMin == 0f) 0f else (value - rangeMin) / (rangeMax - rangeMin)
        // Range 0..10, value 2.5 and track width 200 give fraction 0.25 and thumb x 50.
        val thumbX = (maxWidth * fraction.coerceIn(0f, 1f)).roundToInt()

        return layout(finalWidth, finalHeight) {
            trackPlaceable.placeRelative(
                x = trackOffsetX, y = (finalHeight - trackPlaceable.height) / 2
            )

            thumbPlaceable.placeRelative(
                x = thumbX, y = (finalHeight - thumbPlaceable.height) / 2
            )
        }
    }
}
