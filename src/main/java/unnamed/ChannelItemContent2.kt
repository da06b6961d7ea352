/*
 * Renders one row of a lazy channel list by looking up the cached model at the given index and,
 * when one is present, drawing a channel card whose follow, menu and icon actions go to the caller
 * and the view model.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnovik.learning.models.lxp.ChannelItemUiModel

class ChannelItemContent2(
    private val items: CacheHolder<ChannelItemUiModel>,
    private val viewModel: ChannelListViewModel,
    private val onIndexSelected: (index: Int) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // An index with no cached model draws nothing for that row.
        items[index]?.let { model ->
            ChannelItemComposables.ChannelCard(
                model = model,
                networkConnectivity = viewModel.networkConnectivity,
                onFollowToggle = { onIndexSelected(it) },
                onMenuCallbackWithItem = viewModel::followChannel,
                onIconTap = viewModel::toggleFilter
            )
        }
    }
}
