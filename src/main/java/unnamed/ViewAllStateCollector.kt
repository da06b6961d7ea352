/*
 * Collects the channel UI state of a view model reached through fragment.textColors.value. Each
 * successful follow or unfollow result is logged as a CHANNEL_FOLLOW analytics event. collect
 * suspends for as long as the flow keeps emitting.
 */
package unnamed

import com.zalnovik.learning.lxp.discover.CarousalsViewAllFragment
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.collectLatest

class ViewAllStateCollector(private val fragment: CarousalsViewAllFragment) {
    suspend fun collect() {
        val viewModel = fragment.textColors.value

        // collectLatest cancels an unfinished emit when a newer state arrives, so only the latest
        // state is guaranteed to be handled.
        viewModel.channelsUiState.collectLatest(ChannelFollowCollector(fragment)::emit)

    }

    private class ChannelFollowCollector(private val fragment: CarousalsViewAllFragment) {
        suspend fun emit(uiState: UiState<ChannelItemUiModel>) {
            // States other than Success are ignored.
            if (uiState is UiState.Success) {
                val isFollowed = uiState.isFollowAction
                val channel = uiState.item
                val eventTracker = AmplitudeEventTracker()
                eventTracker.putChannelProperties(
                    "${channel.id}",
                    channel.label ?: "", AmplitudeEventTracker.ScreenName.SCREEN_CHANNEL_LIST.value,
                    AmplitudeEventTracker.ScreenName.DISCOVER.value, isFollowed
                )
                fragment.appAnalytics.logOnlineAmplitudeEvent(
                    AppAnalytics.AmplitudeEventType.CHANNEL_FOLLOW,
                    eventTracker
                )
            }
        }
    }
}
