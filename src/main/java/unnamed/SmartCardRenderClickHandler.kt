/*
 * Card click callback that renders the captured card when connected and otherwise sets the loading
 * state to true; the clicked item is ignored.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardRenderClickHandler(
    val viewModel: SmartCardViewModel,
    val cardNavigator: ItemRenderer,
    val card: SmartCardModel
) : (SmartCardModel) -> Unit {
    override fun invoke(item: SmartCardModel) {
        if (viewModel.networkUtil.isConnected()) {
            cardNavigator.render(card)
        } else {
            viewModel.loadingState.value = true
        }
    }
}
