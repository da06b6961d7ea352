/*
 * Chooses what one global search pager page shows, based on the search settings. Page 0 shows the
 * content search screen when content search is enabled. Every other case shows the channel search
 * screen when channel search is enabled, and nothing otherwise.
 */
package unnamed

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class GlobalSearchPagerContent(
    val settingsProvider: SearchViewModel,
    val searchParams: SharedViewModel,
    val onSearchResult: (SmartCardModel, Boolean, Boolean, Boolean) -> Unit,
    val viewModel: ChannelListViewModel
) {
    @Composable
    fun invoke(scope: PagerScope, page: Int) {
        if (page == 0) {
            // A null globalSearchSettings never equals true, so missing settings count as both
            // searches disabled.
            val isContentSearchEnabled =
                settingsProvider.globalSearchSettings?.isContentSearchEnabled == true

            if (isContentSearchEnabled) {
                SearchScreen(settingsProvider, searchParams, onSearchResult)
                // Returning here keeps page 0 from also composing the channel search below.
                return
            }
        }
        // Any other page, or the first one without content search, shows the channel search
        val isChannelSearchEnabled = settingsProvider.globalSearchSettings?.isChannelSearchEnabled == true
        if (isChannelSearchEnabled) {
            ChannelSearchScreen(
                onSearchResult,
                settingsProvider,
                viewModel,
                searchParams
            )
        }
    }
}
