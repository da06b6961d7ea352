/*
 * Saves a smart card chosen through SharedViewModel into the My Learning storage, then clears the
 * shared selection.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardPersister(
    private val model: SmartCardModel?,
    private val viewModel: MyLearningViewModel,
    private val sharedViewModel: SharedViewModel
) {
    suspend fun step() {

        if (model == null) return
        val smartCardModel = model
        val smartCardId = smartCardModel.smartCardId

        // A null or empty id does nothing, and the shared selection is left as it is.
        if (smartCardId != null && smartCardId.isNotEmpty()) {

            HandlerLog.verbose("SMART_CARD_PAGING_DB ------------------HandleSharedViewModelEventsForMyLearning for ${smartCardModel.smartCardId}-----------------")

            // Stores a copy() rather than the instance held by the shared view model.
            val clonedModel = smartCardModel.copy()
            viewModel.storage.putSmartCardInStorage(clonedModel)
            sharedViewModel.setSelectedSmartCard(null)
        }
    }
}
