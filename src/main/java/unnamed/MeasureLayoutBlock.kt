/*
 * A placement block that places nothing; invoking it has no effect.
 */
package unnamed

object MeasureLayoutBlock : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = Unit
}
