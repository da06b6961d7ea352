/*
 * Pushes one channel item's change into each of the view model's five channel flows, so every list
 * shows the same update.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.update

    private suspend fun ChannelListViewModel.updateChannelState(channelItem: ChannelItemUiModel) {
        // A single handler, built with a second argument of zero, is reused for every flow.
        val handler = ChannelUpdateHandler(channelItem, 0)
        allChannels.update { it withHandler handler }
        followedChannels.update { it withHandler handler }
        unfollowedChannels.update { it withHandler handler }
        customCarouselChannels.update { it withHandler handler }
        currentChannels.update { it withHandler handler }
    }
