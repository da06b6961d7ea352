/*
 * Places the target shifted left by delta at y = 0; for example, a delta of 30 gives x = -30.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ScrollDeltaLambda(private val target: Placeable, private val delta: Int) : Lambda<Unit>(1),
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(layer: Placeable.PlacementScope) {
        Placeable.PlacementScope.place(layer, target, -delta, 0)
    }
}
