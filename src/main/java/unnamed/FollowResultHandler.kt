/*
 * Turns a follow or unfollow result into user feedback, reading data as a pair whose second flag
 * tells follow from unfollow. Success shows a message, logs a channel follow event and resets the
 * following state. Error shows a failure message and resets. Loading does nothing.
 */
package unnamed

import com.zalnovik.learning.R
import unnamed.FragmentUtils.showSnackbar
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment

class FollowResultHandler(private val fragment: ChannelDetailFragment) {
    fun handle(state: Resource<*>) {
        when (state.status) {
            ResultStatus.SUCCESS -> {
                // Null data or a false first flag skips everything here, including the reset.
                val pair = state.data as Pair<Boolean, Boolean>?
                val isFollow = pair?.second ?: false
                if (pair?.first == true) {
                    // For example, data (true, true) shows the follow message with the channel
                    // name, and (true, false) shows the unfollow message.
                    val msg = if (isFollow) {
                        fragment.resources.getString(R.string.follow_channel_message, fragment.viewModel.uiState.value.channelName)
                    } else {
                        fragment.resources.getString(R.string.unfollow_channel_message)
                    }
                    val model = fragment.viewModel.uiState.value
                    // Channel id, name, screen name, navigation source (empty when null) and the
                    // follow flag are set before the event is logged.
                    AmplitudeEventTracker().run {
                        putChannelProperties(
                            model.channelId.toString(),
                            model.channelName.toString(),
                            AmplitudeEventTracker.ScreenName.CHANNEL.value,
                            fragment.args.navigationSource ?: "",
                            isFollow
                        )
                        fragment.appAnalytics.logOnlineAmplitudeEvent(AppAnalytics.AmplitudeEventType.CHANNEL_FOLLOW, this)
                    }
                    fragment.showSnackbar(fragment.binding.root, msg)
                    fragment.viewModel.resetFollowingState()
                }
            }
            ResultStatus.ERROR -> {
                // With null data the second flag counts as false, so the unfollowing failure
                // message is shown.
                val pair = state.data as Pair<Boolean, Boolean>?
                val resId = if (pair?.second == true) {
                    R.string.channel_following_failure_message
                } else {
                    R.string.channel_unfollowing_failure_message
                }
                fragment.showSnackbar(fragment.binding.root, fragment.getString(resId))
                fragment.viewModel.resetFollowingState()
            }
            ResultStatus.LOADING -> {}
        }
    }
}
