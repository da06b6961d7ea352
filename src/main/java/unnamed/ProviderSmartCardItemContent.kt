/*
 * Renders one smart card in a lazy list cell, reading it from the paged items by index and
 * skipping the cell when that item is null. The click handler is remembered against the view
 * model, the renderer and the card, so it is rebuilt only when one of them changes.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class ProviderSmartCardItemContent(
    val smartCards: LazyPagingItems<SmartCardModel>,
    val viewModel: SmartCardViewModel,
    val onSmartCardClick: ItemRenderer
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val smartCardCarouselItem =
            smartCards.get(index) ?: return
        val activelyDeployed = viewModel.user
        SmartCardItem(
            user = activelyDeployed,
            smartCardUiModel = smartCardCarouselItem,
            onClick = remember(
                viewModel,
                onSmartCardClick,
                smartCardCarouselItem
            ) { SmartCardRenderClickHandler(viewModel, onSmartCardClick, smartCardCarouselItem) }
        )
    }
}
