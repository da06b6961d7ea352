/*
 * Turns off the clipping state's animate-in clip flag, writing only when it is set.
 */
package unnamed

object ClearSelectionLambda : (Any) -> Unit {
    override fun invoke(bottomSheetClippingState: Any) {
        val state = bottomSheetClippingState as BottomSheetClippingState
        if (state.getAnimateInClip()) {
            state.setAnimateInClip(false)
        }
    }
}
