/*
 * Builds a channel-item click lambda that ignores its argument and passes a
 * ChannelItemClickAction, built from the captured item, to runWhenOnline.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.ChannelItemUiModel

internal fun ChannelItemClickHandler(
    context: Context,
    viewModel: DiscoverViewModel,
    item: ChannelItemUiModel,
    callback: DiscoverViewModel.DiscoverSubListener?,
    tab: String?,
) = { _: ChannelItemUiModel ->
    context.runWhenOnline(ChannelItemClickAction(viewModel, item, callback, tab))
}
