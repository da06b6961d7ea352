/*
 * A modifier node that maps a rectangle from a child's coordinates into its own coordinates. The
 * node must be attached and must have been placed. runSuspending runs its work in a coroutine
 * scope built from this node, the child coordinates and the rectangle provider.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class BoundsModifierNode : Modifier.Node(), SuspendRunner, StreamEventListener, FocusNode {
    /**
     * Set by onStateChanged. Nothing in this class sets it back to false.
     */
    var placed: Boolean

    var responder: BoundsResponder? = null

    public final override val sharedElementKey: Any
        get() = Companion

    init {
        this.placed = false
    }

    /**
     * Returns null if the node is detached or not yet placed, if the child is detached, or if the
     * provider gives null. Otherwise the rectangle is shifted by the child's top-left corner. For
     * example, a child at left 5 and top 20 gives an offset of (5, 20).
     */
    fun computeTargetBounds(coordinates: MeasureScope2, rectProvider: Function0<BoundsRect?>): BoundsRect? {
        var targetSize: BoundsRect? = null
        if (this.isAttached && this.placed) {
            val ownCoordinates = NodeChainUtils.requireCoordinates(this)
            // Only a still attached child can be translated into this node's space.
            if (coordinates.tail().isAttached) {
                val rect = rectProvider.invoke()
                if (rect != null) {
                    val pos = ownCoordinates.localBoundsOf(
                        coordinates,
                        false
                    )
                    targetSize = rect.translate(OffsetUtils.offset(pos.left, pos.top))
                }
            }
        }
        return targetSize
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    public final override fun onStateChanged(layoutCoordinates: DrawScope3) {
        this.placed = true
    }

    public final override suspend fun runSuspending(coordinates: MeasureScope2, rectProvider: Function0<BoundsRect?>) {
        val callback: Function0<BoundsRect?> = BoundsCallback(this, coordinates, rectProvider)
        // coroutineScope suspends until all the work started by BoundsScope has finished.
        coroutineScope(BoundsScope(this, coordinates, rectProvider, callback, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object
}
