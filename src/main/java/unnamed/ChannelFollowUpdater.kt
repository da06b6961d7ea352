/*
 * Copies a channel's follower count and following flag from the given item into a successful
 * channel carousel result. It then stores the rebuilt result in the view model's carouselResults
 * map under that carousel. Failed or loading results, and other carousel data types, are left as
 * they are.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import com.zalnovik.learning.repositories.lxp.DiscoverCarouselData

internal class ChannelFollowUpdater(
    private val item: ChannelItemUiModel,
    private val channelId: Int?,
    private val callback: DiscoverViewModel,
) : (DiscoverCarousel, Resource<DiscoverCarouselData>) -> Unit {

    override fun invoke(carousel: DiscoverCarousel, result: Resource<DiscoverCarouselData>) {
        if (result.status == ResultStatus.SUCCESS && result.data is DiscoverCarouselData.ChannelItemUiModelValue) {
            val items = result.data.items

            // Update follow count and following status of the matching channel
            val channelIndex = items.indexOfFirst { it.id == channelId }
            val channel = items.find { it.id == channelId }

            // If no item's id equals channelId, indexOfFirst returns -1 and the map is not
            // written.
            if (channelIndex != -1) {
                val updatedChannel = channel?.copy(
                    followersCount = item.followersCount,
                    isFollowing = item.isFollowing
                )

                if (updatedChannel != null) {
                    // The edit goes into a new list, and the carousel's entry is replaced with a
                    // fresh success Resource.
                    val updatedItems = result.data.items.toMutableList()
                    updatedItems[channelIndex] = updatedChannel

                    callback.carouselResults[carousel] = Resource.success(
                        DiscoverCarouselData.ChannelItemUiModelValue(updatedItems)
                    )
                }
            }
        }
    }
}
