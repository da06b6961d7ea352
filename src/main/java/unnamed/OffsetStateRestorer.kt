/*
 * Rebuilds an OffsetState from the list OffsetStateSaver writes: element 0 is the offset, and
 * element 1 is true for vertical.
 */
package unnamed

object OffsetStateRestorer : Function1<List<Any>, OffsetState> {
    override fun invoke(values: List<Any>): OffsetState {
        val orientation = if (values[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
        return (OffsetState(orientation, values[0] as Float))
    }
}
