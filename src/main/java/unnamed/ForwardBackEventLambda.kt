/*
 * Draws the given outline in the solid paint's color, read again each time the lambda runs.
 */
package unnamed

class ForwardBackEventLambda(
    val outline: OutlineShape,
    val paint: PaintSource.Solid,
) : (DrawingScope) -> Unit {

    override fun invoke(scope: DrawingScope) {
        val color = paint.color()
        OutlineDrawing.draw(scope, outline, color)
    }
}
