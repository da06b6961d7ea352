/*
 * A placement callback that does nothing when invoked with a placement scope.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object NoOpLayoutLambda : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {}
}
