package unnamed

// Applies a blur render effect, a rectangle shape and optional clipping to the layer
class BorderModifier(private val width: Float, private val height: Float, private val paint: Int, private val max: Boolean) : (DrawScope) -> Unit {
    override fun invoke(it: DrawScope) {
        val shape = ShapeFactories.RECTANGLE_SHAPE
        val paintWidth = it.toPx(width)
        val paintHeight = it.toPx(height)
        // Blur applies only when both sizes are positive after px conversion; zero or negative
        // sizes clear the effect.
        it.renderEffect = if (paintWidth > 0f && paintHeight > 0f) BlurRenderEffect(paintWidth, paintHeight, paint) else null
        it.shape = (shape)
        it.clip = (max)
    }
}
