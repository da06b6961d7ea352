/*
 * Pushes three optional animated values into an E51 scope, using 1f for a missing alpha or scaleX
 * and SizeValue.DEFAULT for a missing color.
 */
package unnamed

class AnimatedPropertyBlock(
    val alpha: ContentState.AnimatedValue?,
    val scaleX: ContentState.AnimatedValue?,
    val color: ContentState.AnimatedValue?
) : (E51) -> Unit {
    override fun invoke(scope: E51) {
        scope.l(if (alpha != null) (alpha.value as Number).toFloat() else 1f)
        scope.n(if (scaleX != null) (scaleX.value as Number).toFloat() else 1f)
        // The same scaleX value feeds both n and j.
        scope.j(if (scaleX != null) (scaleX.value as Number).toFloat() else 1f)
        scope.b1(if (color != null) (color.value as SizeValue).packedValue else SizeValue.DEFAULT)
    }
}
