/*
 * Placement callback for layout that calls PlacementScope.d with the stored placeable at offsets
 * 0, 0.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacementLambda(
    private val placeable: Placeable
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        Placeable.PlacementScope.d(scope, placeable, 0, 0)
    }
}
