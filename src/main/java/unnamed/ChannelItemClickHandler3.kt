/*
 * Click handler that builds a ChannelItemAction from its captured repository, item and callbacks
 * and hands it to context.runWhenOnline.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.ChannelItemUiModel

class ChannelItemClickHandler3(
    val context: Context,
    val repository: SingleFlightLock,
    val item: ChannelItemUiModel,
    val callbacks: ChannelCallbacks
) : Function1<ChannelItemUiModel, kotlin.Unit> {
    /**
     * Ignores its argument and acts on the item captured at construction.
     */
    override fun invoke(
        it: ChannelItemUiModel
    ): Unit = context.runWhenOnline(
        ChannelItemAction(
            repository = repository,
            item = item,
            callbacks = callbacks,
            0
        )
    )
}
