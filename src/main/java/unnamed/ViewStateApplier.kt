/*
 * Places the target Placeable at x = from and y = to, with placeRelative mirroring x in
 * right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class ViewStateApplier(val from: Int, val to: Int, val target: Placeable) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            target.placeRelative(from, to)
        }
    }
}
