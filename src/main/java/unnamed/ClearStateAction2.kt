/*
 * Callable that collapses a bottom sheet state only when it is expanded, shared through one
 * instance.
 */
package unnamed

class ClearStateAction2: (BottomSheetState) -> Unit {
    override fun invoke(state: BottomSheetState) {
        if (state.isExpanded()) {
            BottomSheetState.collapse(state, false)
        }
    }

    companion object {
        @JvmField
        val instance = ClearStateAction2()
    }
}
