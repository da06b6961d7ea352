package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.Layout

/**
 * Draws a composable painter component on the canvas, clipped to its bounds.
 *
 * @param contentDescription text used by accessibility services to describe what this icon
 * represents; no semantics are added when it is null.
 */
@Composable
fun ImageComposable(
    painter: PainterResource,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    /** Optional alignment parameter used to place the [painter] in the given bounds
     * defined by the composable's size. By default the alignment is centered.
     */
    alignment: Alignment4 = Alignment4.Center,
    /** Optional scale parameter used to determine the aspect ratio scaling to be used if
     * the bounds are a different size from the intrinsic size
     * of the [painter]
     */
    contentScale: ContentScale = ContentScale.Fit,
    /** Optional opacity to be applied to the [painter] when it
     * is rendered onscreen
     */
    alpha: Float = 1.0f,
    /**
     * Optional colorFilter to apply for the [painter] when it is
     * rendered onscreen
     */
    colorFilter: ColorFilterHolder? = null
) {
    // Without a description the image adds no semantics node, so accessibility services skip it.
    val semantics = if (contentDescription != null) {
        // Keyed on the text, so the semantics block is rebuilt only when the description changes.
        Modifier.semantics(
            false,
            remember(contentDescription) { ImageSemanticsBlock(contentDescription) }
        )
    } else {
        Modifier
    }

    // Order matters: clipping comes before paint, so anything the painter draws outside the layout
    // bounds, e.g. under ContentScale.Crop, is cut off.
    Layout(
        modifier =
            modifier
                .then(semantics)
                .clipToBounds()
                .paint(painter, alignment = alignment, contentScale = contentScale,
                    alpha = alpha, colorFilter = colorFilter),
        measurePolicy = ImageMeasurePolicy
    )
}

/** Draws a composable bitmap component with the given [contentDescription] on the canvas.
 *
 * @param contentDescription text used by accessibility services to describe what this icon
 * represents; no semantics are added when it is null. */
@Composable
fun ImageComposable(
    bitmap: ImageBitmapHolder,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    // Remembered per bitmap, so recomposition reuses one painter until a different bitmap is
    // passed.
    val painter = androidx.compose.runtime.remember(bitmap) { BitmapPainter(bitmap, 1) }
    ImageComposable(painter, contentDescription, modifier, alignment = Alignment4.Center,
        contentScale = ContentScale.Fit,
        alpha = 1.0f,
        colorFilter = null)
}
