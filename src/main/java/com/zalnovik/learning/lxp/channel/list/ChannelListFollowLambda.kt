/*
 * Shows the result of a follow or unfollow request on the channel list as a snackbar, and reports
 * a successful change to the fragment's trackFollowChange when the item has an id. showSnackbar
 * suspends until the snackbar is dismissed, so invoke must run in a coroutine, and later steps
 * wait for it. The fragment's view model then gets a blank ChannelUiState for every status.
 */
package com.zalnovik.learning.lxp.channel.list

import unnamed.ChannelUiState
import unnamed.FollowStatus
import androidx.compose.material3.SnackbarHostState

class ChannelListFollowLambda(
    private val initialState: ChannelUiState,
    private val messenger: SnackbarHostState,
    private val offlineMessage: String,
    private val listFragment: LXPChannelListFragment,
    private val followSuccessPrefix: String,
    private val followFailurePrefix: String,
    private val unfollowSuccessMessage: String,
    private val unfollowFailureMessage: String
) {

    suspend operator fun invoke() {
        with(initialState) {
            when (followStatus) {
                FollowStatus.FOLLOW -> {
                    // A null success means there is no result to report, so no message is shown
                    // and nothing is tracked.
                    if (success != null) {
                        val message = if (success == true) {
                            "$followSuccessPrefix \"$label\""
                        } else {
                            "$followFailurePrefix \"$label\""
                        }
                        messenger.showSnackbar(message)
                        // Tracking waits until the snackbar call returns, and a failed follow is
                        // never tracked.
                        if (success == true && item?.id != null) {
                            LXPChannelListFragment.trackFollowChange(listFragment, true, item)
                        }
                    }
                }

                FollowStatus.UNFOLLOW -> {
                    if (success != null) {
                        val message = if (success == true) {
                            // In this branch the unfollow is tracked before the snackbar is shown.
                            if (item?.id != null) {
                                LXPChannelListFragment.trackFollowChange(listFragment, false, item)
                            }
                            unfollowSuccessMessage
                        } else {
                            unfollowFailureMessage
                        }
                        messenger.showSnackbar(message)
                    }
                }

                // The offline message is shown without checking success.
                FollowStatus.OFFLINE -> messenger.showSnackbar(offlineMessage)

                else -> {}
            }
        }
        // Clear the handled follow result
        listFragment.channelViewModel.uiState.value = ChannelUiState(null, null, null, false, false, null)
    }
}
