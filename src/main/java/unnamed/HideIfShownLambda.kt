/*
 * Hides the bottom sheet state only when it currently reports itself shown.
 */
package unnamed

object HideIfShownLambda : Function1<BottomSheetState, Unit> {
    override fun invoke(state: BottomSheetState) {
        if (state.isShown()) {
            state.hide()
        }
    }
}
