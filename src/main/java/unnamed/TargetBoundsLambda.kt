/*
 * A no-argument function object that computes target bounds and then shifts them by the negated
 * offset from the node's layout scope. It returns null when no bounds are computed.
 */
package unnamed

import androidx.compose.ui.unit.IntSize

class TargetBoundsLambda(
	private val node: BoundsModifierNode,
	private val coordinates: MeasureScope2?,
	private val block: () -> OrbitDataWrapper2?
) : () -> OrbitDataWrapper2? {

	override fun invoke(): OrbitDataWrapper2? {
		val computedBounds = BoundsModifierNode.computeTargetBounds(node, coordinates, block)

		return computedBounds?.let {
			val targetLayoutScope = node.scope
			// The check runs only when bounds are non-null. A zero size is treated as a scope that
			// has not been placed yet.
			if (targetLayoutScope.size == IntSize.Zero) {
				throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
			}
			it.translate(-targetLayoutScope.calculateOffset(it, targetLayoutScope.size))
		}
	}
}
