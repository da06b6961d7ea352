/*
 * Sets a layer's scale from the ratio of its measured width to its measured height at the current
 * animated scale value. It also fixes the transform origin.
 */
package unnamed

private class ScaleAnimationLambda(
    private val scaleAnimatable: Animatable4<Float, FloatVector>,
) : Function1<LayerTransformScope, Unit> {
    override fun invoke(scope: LayerTransformScope) {
        val scale = scaleAnimatable.value
        val width = ActionBarContent.measureWidth(scope, scale)
        val height = ActionBarContent.measureHeight(scope, scale)

        // Avoid division by zero when the height is zero
        val scaleRatio = if (height == 0f) 1.0f else width / height

        scope.setScale(scaleRatio)
        scope.setTransformOrigin(ActionBarContent.ORIGIN)
    }
}
