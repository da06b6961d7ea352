/*
 * Acts as a draw-scope lambda that applies a StyleSpec in one pass. Besides translation, it also
 * resets X and Y rotation, the render effect and the compositing strategy, so only the Z rotation
 * comes from the style.
 */
package unnamed

/**
 * Copies the layer settings of [style] onto the scope; translation is always reset to zero.
 */
class StyleApplier(
    val style: StyleSpec
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        scope.setScaleX(style.scaleX)
        scope.setScaleY(style.scaleY)
        scope.setAlpha(style.alpha)
        scope.setTranslationX(0.0f)
        scope.setTranslationY(0.0f)
        scope.setShadowElevation(style.shadowElevation)
        scope.resetRotationX()
        scope.resetRotationY()
        scope.setRotationZ(style.rotationZ)
        scope.setCameraDistance(style.cameraDistance)
        scope.setTransformOrigin(style.transformOrigin)
        scope.setShape(style.shape)
        scope.setClip(style.clip)
        // The render effect is cleared on every call, so any effect set before this runs is
        // removed.
        scope.setRenderEffect(null)
        scope.setAmbientShadowColor(style.ambientShadowColor)
        scope.setSpotShadowColor(style.spotShadowColor)
        scope.resetCompositingStrategy()
    }
}
