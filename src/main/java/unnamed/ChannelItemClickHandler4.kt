/*
 * Click handler that ignores the item passed in and instead builds a carousel click action for the
 * item captured at construction, then runs it through runWhenOnline with the stored context.
 */
package unnamed

import android.content.Context

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

class ChannelItemClickHandler4(
    private val context: Context,
    private val listener: DiscoverViewModel,
    private val carousel: DiscoverCarousel,
    private val item: ChannelItemUiModel
) : (ChannelItemUiModel) -> Unit {
    override fun invoke(ignored: ChannelItemUiModel) {
        val action = DiscoverCarouselClickAction(listener, carousel, item)
        runWhenOnline(context, action)
    }
}
