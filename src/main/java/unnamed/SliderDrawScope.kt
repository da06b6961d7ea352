package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Configures a slider layer: shifts it by the current fraction of the track length, raises it
 * when there is progress or it is selectable, and clips it to [shape].
 */
class SliderDrawScope(
    val fraction: FloatSupplier2,
    val isSelectable: Boolean,
    val trackLength: Float,
    val elevation: Float,
    val shape: OutlineShape
) : Lambda<Unit>(1), Function1<LayerScope, Unit> {
    override fun invoke(scope: LayerScope) {
        // The layer is raised when there is any progress or when it is selectable.
        val raised = fraction.getFraction() > 0f || isSelectable
        // With fraction 0.5, a track of 200 px and a width of 40, the translation is 60. At
        // fraction 0 the layer sits one full width left of the origin.
        scope.setTranslationX(
            fraction.getFraction() * scope.lengthToPx(trackLength) - PackedSize.getWidth(scope.size())
        )
        scope.setShadowElevation(if (raised) scope.toPx(elevation) else 0f)
        scope.setShape(shape)
        // The clip keeps the drawing inside the shape.
        scope.setClip(true)
    }
}
