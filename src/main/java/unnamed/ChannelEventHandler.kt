package unnamed

import androidx.compose.material3.SnackbarHostState
import com.zalnovik.learning.lxp.lxpSearch.LXPGlobalSearchFragment

/**
 * The follow outcome of a channel on the global search's channel page: shows its message, then
 * clears the handled outcome.
 */
object ChannelEventHandler {

    suspend fun handle(
        uiState: ChannelUiState,
        messenger: SnackbarHostState,
        offlineMessage: String,
        fragment: LXPGlobalSearchFragment,
        followSuccessPrefix: String,
        followFailurePrefix: String,
        unfollowSuccessMessage: String,
        unfollowFailureMessage: String,
    ) {
        with(uiState) {
            when (followStatus) {
                // A null success means there is no outcome yet, so nothing is shown.
                FollowStatus.FOLLOW -> if (success != null) {
                    messenger.showSnackbar(
                        if (success == true) "$followSuccessPrefix \"$label\"" else "$followFailurePrefix \"$label\""
                    )
                }

                FollowStatus.UNFOLLOW -> if (success != null) {
                    messenger.showSnackbar(if (success == true) unfollowSuccessMessage else unfollowFailureMessage)
                }

                FollowStatus.OFFLINE -> messenger.showSnackbar(offlineMessage)

                else -> {}
            }
        }
        fragment.contentViewModel.uiState.value = ChannelUiState(null, null, null, false, false, null)
    }
}
