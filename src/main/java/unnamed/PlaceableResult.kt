/*
 * Pairs a result with a placeable; R() consults only the placeable.
 */
package unnamed

data class PlaceableResult(
    val result: HU1,
    val placeable: WJ1
) : bk2 {
    override fun R(): Boolean = placeable.L0().D()
}
