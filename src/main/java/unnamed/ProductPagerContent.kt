package unnamed

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * Draws one pager page of channel sections, chosen by page index from the view model's sections
 * flow. Pages whose carousel list is empty go to a social section or a unique-tab view, depending
 * on the tab id. Pages with carousels go to the regular tab content. Each branch gets its own
 * remembered wrapper around onFavoriteChanged that also holds whether this page is the current
 * one.
 */
class ProductPagerContent(
    private val viewModel: ChannelViewModel,
    private val pagerState: CarouselItemState,
    private val user: User,
    private val onCardClick: (SmartCardModel) -> Unit,
    private val onFavoriteChanged: (Boolean) -> Unit,
    private val onCarouselClick: (ChannelDetailApiModel.Carousel) -> Unit,
    private val onItemSelected: (TrackingEvent) -> Unit
) : @Composable (PagerScope, Int) -> Unit {

    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // collectAsState subscribes while this page is composed, so new sections recompose it.
        val sectionsState = viewModel.sectionsFlow.collectAsState()
        val sections = sectionsState.value

        if (sections.isEmpty()) return
        // Draws nothing when the pager asks for a page before the sections list has grown to reach
        // it. For example, page 3 of a 3-item list is skipped.
        if (page >= sections.size) return // Guard against index out of bounds

        val carousel = sections[page]

        // Only the page the pager is on counts as selected; pages composed beside it, such as
        // neighbours, get false.
        val isSelected = pagerState.currentPage == page

        if (carousel.carousalList.isEmpty()) {
            when (carousel.tabId) {
                // An empty carousel is a social tab only when its tabId equals the string form of
                // the second key of CarouselKeys.carousels.
                CarouselKeys.carousels.keys.elementAt(1).toString() -> {
                    // remember is keyed on both isSelected and the callback, so a new wrapper is
                    // made only when the selection or the outer callback changes. It is not
                    // rebuilt on every recomposition.
                    val onFavoriteChanged = remember(isSelected, onFavoriteChanged) { FavoriteToggleCallbackEmpty(isSelected, onFavoriteChanged) }

                    SocialSection(
                        onItemSelected,
                        carousel.tabId,
                        viewModel,
                        isSelected,
                        onFavoriteChanged
                    )
                }
                else -> {
                    val onFavoriteChanged = remember(isSelected, onFavoriteChanged) { FavoriteToggleCallbackOther(isSelected, onFavoriteChanged) }

                    UniqueTabContent(
                        tabName = carousel.tabId,
                        viewModel = viewModel,
                        onCardClick = onCardClick,
                        collectionId = carousel.uniqueId,
                        isSelected = isSelected,
                        onFavoriteChanged = onFavoriteChanged,
                        user = user
                    )
                }
            }
        } else {
            // This branch uses its own wrapper class, unlike the empty-list branches, but is keyed
            // the same way.
            val onFavoriteChanged = remember(isSelected, onFavoriteChanged) { FavoriteToggleCallback(isSelected, onFavoriteChanged) }

            TabContent(
                carousel = carousel,
                viewModel = viewModel,
                user = user,
                onCardClick = onCardClick,
                isSelected = isSelected,
                onFavoriteChanged = onFavoriteChanged,
                pagerState = pagerState,
                onCarouselClick = onCarouselClick
            )
        }
    }
}
