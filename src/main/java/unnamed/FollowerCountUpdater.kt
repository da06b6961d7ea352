/*
 * Rebuilds the paging data so the item matching channelId gets the new follow state and a follower
 * count shifted by one, then publishes it as the state flow's new value.
 */
package unnamed

import androidx.paging.PagingData
import androidx.paging.map
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.MutableStateFlow

class FollowerCountUpdater(
    private val items: PagingData<ChannelItemUiModel>,
    private val flow: MutableStateFlow<PagingData<ChannelItemUiModel>>,
    private val isFollow: Boolean,
    private val channelId: Int
) {

    suspend fun update() {
        val updatedItems = items.map { item ->
            val finalCount = item.followersCount.let { currentCount ->
                if (isFollow) {
                    if (currentCount != null) currentCount + 1 else null
                } else {
                    if (currentCount != null) currentCount - 1 else null
                }
            }

            if (item.id == channelId) {
                item.copy(
                    id = channelId,
                    isFollowing = isFollow,
                    followersCount = finalCount
                )
            } else {
                item
            }
        }
        flow.value = updatedItems
    }
}
