/*
 * Reads the screen density from the scroll node's composition local, builds a density-based spline
 * decay from it, wraps that as a float decay animation and stores it in the node's N field.
 */
package unnamed

import androidx.compose.foundation.gestures.j
import kotlin.jvm.internal.Lambda

/* Rebuilds the node's decay animation from the current density. */
class DensityUpdateLambda(@JvmField val scrollState: j) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val densityLocal = Locals.density
        val node = scrollState
        val density = NodeLocals.current(node, densityLocal) as ScreenDensity
        val decay = DensitySplineDecay(density)
        val animation = DecayWrapper<Float>(decay)
        node.N.a = animation
    }
}
