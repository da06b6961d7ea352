/*
 * Toggles a smart card in the view model, then reports completion with onDone(null). This happens
 * only when the card is present and its id is non-empty.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardSaver(
    private val smartCard: SmartCardModel?,
    private val viewModel: CarousalsViewAllViewModel,
    private val callbacks: SearchQueryHandler,
) {
    suspend fun save() {
        if (smartCard != null && !smartCard.smartCardId.isNullOrEmpty()) {
            viewModel.toggleSmartCard(smartCard.copy())
            callbacks.onDone(null)
        }
    }
}
