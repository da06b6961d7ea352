/*
 * Error callback for a follow action: an unfollow failure restores the followed state and stops
 * loading.
 */
package unnamed

class UnfollowErrorHandler(
    private val request: GenericBottomSheetListCompose,
    private val isFollowing: androidx.compose.runtime.MutableState<Boolean>,
    private val repository: ScreenSyncRepository,
    private val isLoading: androidx.compose.runtime.MutableState<Boolean>
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (request.actionId == "unfollow") {
            isFollowing.value = true
            isLoading.value = false
        }
        // Loading is also cleared when the repository reports it has not synced, whatever the
        // action.
        if (!repository.isSynced()) {
            isLoading.value = false
        }
    }
}
