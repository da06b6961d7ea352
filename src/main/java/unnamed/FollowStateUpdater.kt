/*
 * Copies the follow flag and follower count of one channel into the matching entry of the view
 * model's channel carousel, then writes the mapped carousel back.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.update
import androidx.paging.map

class FollowStateUpdater(
    private val viewModel: CarousalsViewAllViewModel,
    private val channelItem: ChannelItemUiModel
) {
    suspend fun updateFollowState() {
        // Entries with other ids pass through unchanged, so only the matching channel changes.
        val updatedCarousel = viewModel.channelCarousel.value.map { channel ->
            if (channel.id == channelItem.id) {
                channel.copy(
                    isFollowing = channelItem.isFollowing,
                    followersCount = channelItem.followersCount
                )
            } else {
                channel
            }
        }
        viewModel.channelCarousel.update { updatedCarousel }
    }
}
