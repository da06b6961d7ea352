/*
 * Placement block that places nothing and returns Unit for any scope.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object NoOpLambda2 : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        return Unit
    }
}
