/*
 * Error callback that resets in-progress state: an "unfollow" action sets unfollowed true and
 * clears the in-progress flag, and being offline also clears it, whatever the error.
 */
package unnamed

class UnfollowOfflineErrorHandler(
    private val action: GenericBottomSheetListCompose,
    private val unfollowed: androidx.compose.runtime.MutableState<Boolean>,
    private val network: ScreenSyncRepository,
    private val inProgress: androidx.compose.runtime.MutableState<Boolean>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (action.actionId == "unfollow") {
            unfollowed.value = true
            inProgress.value = false
        }

        if (!network.isOnline()) {
            inProgress.value = false
        }
    }
}
