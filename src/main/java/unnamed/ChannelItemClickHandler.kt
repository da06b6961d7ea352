package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.ChannelItemUiModel

/**
 * Handles click events for channel items by running a [ChannelItemClickAction] through [runWhenOnline].
 *
 * @param context The context of the calling component.
 * @param item The [ChannelItemUiModel] item that was clicked.
 * @param callbacks The [ChannelCallbacks] object that handles different actions.
 */
internal class ChannelItemClickHandler(private val context: Context, private val item: ChannelItemUiModel, private val callbacks: ChannelCallbacks) : (ChannelItemUiModel) -> Unit {

    /**
     * The clicked item argument is ignored. The action always uses the item given at construction,
     * and runs only through runWhenOnline.
     */
    override fun invoke(clickedItem: ChannelItemUiModel) {
        ChannelItemClickAction(item, callbacks).let { context.runWhenOnline(it) }
    }
}
