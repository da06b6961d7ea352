/*
 * Mutable holder for a bitmap, canvas, draw scope and path, each null until assigned.
 */
package unnamed

data class BorderCache(
    var imageBitmap: AndroidImageBitmap? = null,
    var canvas: CanvasWrapper? = null,
    var canvasDrawScope: DrawScopeImpl? = null,
    var borderPath: Path2? = null
)
