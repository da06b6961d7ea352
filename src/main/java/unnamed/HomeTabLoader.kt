/*
 * Starts a background load of a channel tab when the network is up, using the home-tab loader if
 * the tab id matches the first carousel key and the tab-specific loader otherwise. Each branch
 * skips tabs already in the view model's loaded ids.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class HomeTabLoader(
    private val context: Context,
    private val tabDetails: ChannelTabUiState,
    private val viewModel: ChannelViewModel
) {

    suspend fun load() {
        if (!isNetworkAvailable(context = context)) {
            return
        }
        // elementAt(0) throws if tabsById is empty.
        val tabKey = CarouselKeys.tabsById.keys.elementAt(0).toInt().toString()
        if (tabDetails.tabId == tabKey) {
            if (!viewModel.loadedTabIds.contains(ChannelViewModel.getFirstTabKey().second)) {
                // The launch is not awaited, so load returns before the tab data arrives.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    loadHomeTab(viewModel, tabDetails)
                }
            }
        } else {
            val carousalList = tabDetails.carousalList
            val tabId = tabDetails.tabId
            if (!viewModel.loadedTabIds.contains(element = tabId)) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    TabLoader.loadTabSpecificChannelItems(
                        viewModel = viewModel,
                        tabId = tabId,
                        carouselList = carousalList
                    )
                }
            }
        }
    }
}
