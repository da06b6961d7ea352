/*
 * Pushes a node's bounds into four float sinks: left and top come from the node itself, and right
 * and bottom come from the node two parent levels up.
 */
package unnamed

class NodeBoundsUpdater(
    private val leftSink: FloatSink,
    private val topSink: FloatSink,
    private val rightSink: FloatSink,
    private val bottomSink: FloatSink,
) : (DrawScope3) -> Unit {
    override fun invoke(node: DrawScope3) {
        val bounds = BoundsMapper.boundsOf(node)
        leftSink.update(bounds.left)
        topSink.update(bounds.top)
        // If either ancestor or its node is missing, the right and bottom sinks keep their
        // previous values.
        node.parent?.parent?.node?.let { parent ->
            val parentBounds = BoundsMapper.boundsOf(parent)
            rightSink.update(parentBounds.right)
            bottomSink.update(parentBounds.bottom)
        }
    }
}
