/*
 * Logs a channel-follow analytics event each time the discover dashboard's channel state emits a
 * success. Other states are ignored. collectLatest keeps suspending while the flow emits, so
 * collect must be called from a coroutine.
 */
package unnamed

import com.zalnovik.learning.lxp.discover.DiscoverDashboardFragment
import kotlinx.coroutines.flow.collectLatest
import unnamed.AmplitudeEventTracker.ScreenName
import unnamed.AppAnalytics.AmplitudeEventType

class ChannelListCollector(
    private val fragment: DiscoverDashboardFragment
) {
    suspend fun collect() {
        fragment.viewModel.channelsState.collectLatest { state ->
            when (state) {
                is UiState.Success -> {
                    // The success item is the channel. The same event type is logged whatever
                    // isFollowAction holds, and only that property differs.
                    val (channel, isFollowAction) = state.item to state.isFollowAction
                    fragment.viewModel.appAnalytics.logOnlineAmplitudeEvent(
                        AmplitudeEventType.CHANNEL_FOLLOW,
                        AmplitudeEventTracker().apply {
                            putChannelProperties(
                                channel.id.toString(),
                                channel.label.orEmpty(),
                                ScreenName.SCREEN_CHANNEL_LIST.value,
                                ScreenName.DISCOVER.value,
                                isFollowAction
                            )
                        }
                    )
                }
                else -> Unit
            }
        }
    }
}
