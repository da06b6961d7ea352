package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

/**
 * Handles click events on a channel item by running its action when online.
 */
class ChannelItemClickLambda(
    private val context: Context,
    private val navigator: DiscoverViewModel,
    private val carousel: DiscoverCarousel,
    private val item: ChannelItemUiModel,
) : (ChannelItemUiModel) -> Unit {

    /**
     * The clicked item is ignored; the action always uses the item captured at construction, with
     * a fixed 0.
     */
    override operator fun invoke(clickedItem: ChannelItemUiModel) {
        val action = DiscoverClickAction(navigator, carousel, item, 0)
        runWhenOnline(context, action)
    }
}
