/*
 * Saves an OffsetState as a two-element list: the current offset, then whether it is vertical.
 * This is the order OffsetStateRestorer reads.
 */
package unnamed

object OffsetStateSaver : Function2<SaveScope, OffsetState, List<Any>> {

    override fun invoke(scope: SaveScope, state: OffsetState): List<Any> {
        return listOf(
            state.offsetAnimatable.getFloatValue(),
            state.orientation.value == Orientation.Vertical
        )
    }
}
