package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardItemContent4(
    val smartCards: PagedItemList<SmartCardModel>,
    val viewModel: SmartCardViewModel,
    val onSmartCardClick: ItemRenderer
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index whose item is not loaded renders nothing.
        val smartCardCarouselItem =
            smartCards.get(index) ?: return
        val activelyDeployed = viewModel.user
        SmartCardTile(
            0L,
            smartCardCarouselItem,
            true,
            false,
            activelyDeployed,
            remember(
                viewModel,
                onSmartCardClick,
                smartCardCarouselItem
            ) { SmartCardClickHandler2(viewModel, onSmartCardClick, smartCardCarouselItem) }
        )
    }
}
