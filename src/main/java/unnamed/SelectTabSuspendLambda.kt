/*
 * Prepares a channel tab the first time it is selected. It stores the keyword, the display type
 * and a page config, then marks the tab loaded, so later calls for that tab, or calls with
 * shouldLoad false, do nothing.
 */
package unnamed

import com.zalnovik.learning.models.lxp.common.PageConfig
import kotlinx.coroutines.CoroutineScope

class SelectTabSuspendLambda(
    private val shouldLoad: Boolean,
    private val viewModel: ChannelDetailViewModel,
    private val tabId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldLoad && !viewModel.loadedTabIds.contains(tabId)) {
            viewModel.filterKeyword.value = tabId
            val itemDisplayType =
                if (tabId == ChannelDetailViewModel.getAllContentTabKey().second) {
                    ItemDisplayType.CHANNEL_CARDS
                } else {
                    ItemDisplayType.STRUCTURED_ITEMS
                }
            viewModel.structuredItemCache.put(tabId, itemDisplayType)
            val pageConfig = PageConfig(10)
            viewModel.getPageConfigFlow(tabId).value = pageConfig
            // Added last, so the tab counts as loaded only after its cache entry and page config
            // are set.
            viewModel.loadedTabIds.add(tabId)
        }
    }
}
