/*
 * True only when the state's detail exists and its isActive is true.
 */
package unnamed

object ActiveItemPredicate : (BottomSheetState) -> Boolean {
    override fun invoke(state: BottomSheetState): Boolean {
        return state.detail?.isActive == true
    }
}
