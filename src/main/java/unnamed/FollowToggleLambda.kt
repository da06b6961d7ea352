/*
 * Updates the follow state of one channel within a paged list held in a shared MutableStateFlow.
 * Each item passes through FollowerCountMapper, and the mapped holder replaces the flow's value.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

class FollowToggleLambda(
    private val item: PagingHolder<ChannelItemUiModel>,
    private val stateRef: Ref.ObjectRef<MutableStateFlow<PagingHolder<ChannelItemUiModel>>>,
    private val isFollow: Boolean,
    private val channelId: Int,
) {
    suspend fun run() {
        val updateFollowerCount =
            FollowerCountMapper(channelId, isFollow)
        val newDataItem =
            CoroutineHelper2.mapItems(item) {
                updateFollowerCount.map(it)
            }
        // Assigning a new value lets the flow's collectors see the updated list.
        stateRef.element.value = newDataItem
    }

    private class FollowerCountMapper(
        private val channelId: Int,
        private val isFollow: Boolean,
    ) {
        /**
         * The new count is computed for every item, but only the item whose id equals channelId is
         * copied with it. For example, following a channel with 5 followers gives 6 and
         * isFollowing true; unfollowing gives 4. A null count stays null.
         */
        fun map(it: ChannelItemUiModel): ChannelItemUiModel {
            // Update Follower Count
            var followersCount: Int? = null
            if (isFollow) {
                if (it.followersCount != null) {
                    followersCount = it.followersCount.inc()
                }
            } else {
                if (it.followersCount != null) {
                    followersCount = it.followersCount.dec()
                }
            }
            var updatedItem = it
            if (it.id == channelId) {
                updatedItem =
                    it.copy(
                        isFollowing = isFollow,
                        followersCount = followersCount,
                    )
            }
            return updatedItem
        }
    }
}
