/*
 * Ignores key and returns the sheet's current draggable value.
 */
package unnamed

object StateValueSelector : (StateField, SheetState) -> SheetStateValue {
    override fun invoke(key: StateField, state: SheetState): SheetStateValue {
        return state.draggableState.currentValueState.value
    }
}
