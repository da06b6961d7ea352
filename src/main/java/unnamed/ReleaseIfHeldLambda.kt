package unnamed

/**
 * ReleaseIfHeldLambda.kt
 *
 * Lambda that calls BottomSheetState.release() if the sheet is currently held.
 */
object ReleaseIfHeldLambda : (BottomSheetState) -> Unit {
    override fun invoke(state: BottomSheetState) {
        // Calls release only on a held sheet. Otherwise nothing happens.
        if (state.isHeld()) {
            state.release()
        }
    }
}
