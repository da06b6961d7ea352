/*
 * Maps every LoadedItem to FocusRequesterState.Default and ignores the item itself.
 */
package unnamed

object ItemIdMapper : (LoadedItem) -> FocusRequesterState {
    override fun invoke(flutter: LoadedItem): FocusRequesterState {
        return FocusRequesterState.Default
    }
}
