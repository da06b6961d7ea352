/*
 * Spreads a changed smart card over the discover carousels: each carousel entry goes through
 * CarouselSmartCardUpdater with this card's id, and then the results flow receives a new map
 * copied from the carousel results.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SmartCardSyncJob(
    private val model: SmartCardModel,
    private val state: DiscoverViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val smartCardId = model.smartCardId

        state.carouselResults.forEach(CarouselSmartCardUpdater(model, state, smartCardId)::invoke)

        state.resultsFlow.update { state.carouselResults.toMap() }
    }
}
