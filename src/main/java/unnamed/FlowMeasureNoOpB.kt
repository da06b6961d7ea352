/*
 * A second shared placement lambda that does nothing with its scope and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FlowMeasureNoOpB : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) = Unit

    companion object {
        val instance = FlowMeasureNoOpB()
    }
}
