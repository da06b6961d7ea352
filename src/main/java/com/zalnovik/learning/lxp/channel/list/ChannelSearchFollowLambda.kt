/*
 * Shows the result of a follow or unfollow request made from channel search as a snackbar, and
 * reports successful changes for items with an id to the search fragment's trackFollowChange.
 * showSnackbar suspends until the snackbar is dismissed, so tracking and the final reset of the
 * search view model's state wait behind it. The reset runs for every status, including ones with
 * no branch here.
 */
package com.zalnovik.learning.lxp.channel.list

import unnamed.ChannelUiState
import unnamed.FollowStatus
import androidx.compose.material3.SnackbarHostState

class ChannelSearchFollowLambda(
    private val initialState: ChannelUiState,
    private val messenger: SnackbarHostState,
    private val offlineMessage: String,
    private val searchFragment: LXPChannelSearchFragment,
    private val followSuccessPrefix: String,
    private val followFailurePrefix: String,
    private val unfollowSuccessMessage: String,
    private val unfollowFailureMessage: String
) {

    suspend operator fun invoke() {
        with(initialState) {
            when (followStatus) {
                FollowStatus.FOLLOW -> {
                    // With a null success there is nothing to show, and nothing is tracked.
                    if (success != null) {
                        // orEmpty turns a null label into an empty string, so a failed follow
                        // without a label shows the failure prefix followed by "".
                        val message = if (success == true) {
                            "$followSuccessPrefix \"${label.orEmpty()}\""
                        } else {
                            "$followFailurePrefix \"${label.orEmpty()}\""
                        }
                        messenger.showSnackbar(message)
                        // Only a successful follow of an item with an id is tracked.
                        if (success == true && item?.id != null) {
                            LXPChannelSearchFragment.trackFollowChange(searchFragment, true, item)
                        }
                    }
                }

                FollowStatus.UNFOLLOW -> {
                    if (success != null) {
                        val message = if (success == true) {
                            unfollowSuccessMessage
                        } else {
                            unfollowFailureMessage
                        }
                        messenger.showSnackbar(message)
                        // Here the unfollow is tracked after the snackbar returns, whereas the
                        // list screen tracks it before.
                        if (success == true && item?.id != null) {
                            LXPChannelSearchFragment.trackFollowChange(searchFragment, false, item)
                        }
                    }
                }

                // The offline message is shown whether or not success is set.
                FollowStatus.OFFLINE -> messenger.showSnackbar(offlineMessage)

                else -> {}
            }
        }
        // Clear the handled follow result
        searchFragment.searchChannelViewModel.uiState.value = ChannelUiState(null, null, null, false, false, null)
    }
}
