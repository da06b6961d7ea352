/*
 * Places the held Placeable at offset zero, zero within the given placement scope.
 */
package unnamed

class SheetDismissLambda(
    private val owner: Placeable
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        Placeable.PlacementScope.place(scope, owner, 0, 0)
    }
}
