/*
 * Click handler that launches a coroutine in the discover view model's scope to fetch one carousel
 * for one channel.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import kotlinx.coroutines.launch

class DiscoverCarouselClickAction(
    private val viewModel: DiscoverViewModel,
    private val carousel: DiscoverCarousel,
    private val channel: ChannelItemUiModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            // Passes the channel's entity id and the carousel's uuid, plus the channel itself.
            viewModel.fetchCarousel(channel.entityId, carousel.uuid, channel)
        }
    }
}
