package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * On carousel Selected.
 *
 */

class CarouselTabSelect(
    val viewModel: ChannelViewModel,
    val carouselItem: ChannelTabUiState.CarouselSection,
    val tab: ChannelTabUiState,
    val scope: CoroutineScope,
    val navigator: CarouselItemState,
    val onCarouselSelected: (ChannelDetailApiModel.Carousel) -> Unit
) : () -> Unit {
    override fun invoke() {
        val carousel = carouselItem.carousel
        val carouselId = carousel.id.toString()
        
        // Check if this carousel is a direct tab by ID
        var tabIndex = -1
        
        // Check for special hardcoded tabs first
        val firstTabKey = ChannelViewModel.getFirstTabKey().second
        // Sections with the first or about tab key are never taken as direct matches.
        val aboutTabKey = ChannelViewModel.getAboutTabKey().second
        
        // Look for the carousel ID in tab sections
        for (i in viewModel.sectionsState.value.indices) {
            val sectionTabId = viewModel.sectionsState.value[i].tabId
            if (sectionTabId == carouselId) {
                // Skip the special tabs
                if (sectionTabId == firstTabKey || sectionTabId == aboutTabKey) {
                    // A special tab does not end the search, so a later section with the same id
                    // can still match.
                    continue
                }
                
                tabIndex = i
                LxpLog.tag("TabNavigation")
                LxpLog.v("Direct tab match found at index $tabIndex")
                // The first non-special section with a matching id wins.
                break
            }
        }
        
        // When the current tab is the first tab and the carousel matches a tab, switch to that tab
        val currentTabId = tab.tabId
        // This is the first key in CarouselKeys.map iteration order, and the call throws if the
        // map is empty.
        val firstRealTabId = CarouselKeys.map.keys.elementAt(0).toString()
        
        // The tab switch happens only from the first real tab and only on a match. Every other
        // case, including no match, goes to onCarouselSelected.
        if (currentTabId == firstRealTabId && tabIndex != -1) {
            // selectTab suspends, so it runs in scope.
            scope.launch {
                navigator.selectTab(tabIndex)
            }
        } else {
            // Otherwise hand the carousel to the callback
            onCarouselSelected(carousel)
        }
    }
}
