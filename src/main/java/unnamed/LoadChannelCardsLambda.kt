/*
 * Loads the cards for the selected carousel and fills the all-content carousel. On error, on empty
 * or missing data and on any exception, it instead calls updateCarouselSelection with the
 * all-content tab key and false.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.lxp.channel.ChannelCardsApiModel
import kotlinx.coroutines.CoroutineScope

class LoadChannelCardsLambda(
    val presenter: ChannelDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val filters = presenter.getSelectedFilterKeys()
            // Any second key other than "all", null included, turns filterByLanguage on, and null
            // keys are then sent as empty strings.
            val filterAppliedMode = filters.second != "all"
            
            val result = presenter.repository.fetchChannelCards(
                presenter.selectedCarouselId,
                filterByLanguage = filterAppliedMode,
                filters = filters.first.orEmpty() to filters.second.orEmpty()
            )
            
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    val cardsData = result.data as ChannelCardsApiModel?
                    
                    if (cardsData == null || cardsData.cards.isNullOrEmpty()) {
                        presenter.updateCarouselSelection(ChannelDetailViewModel.getAllContentTabKey().first, false)
                        return
                    }
                    
                    val smartCards = presenter.convertCardsToSmartCards(cardsData)
                    
                    // Conversion can still give null or an empty list, so the result is checked
                    // again before the carousel is filled with the cards and the reported total.
                    if (smartCards.isNullOrEmpty()) {
                        presenter.updateCarouselSelection(ChannelDetailViewModel.getAllContentTabKey().first, false)
                        return
                    }
                    
                    presenter.updateAllContentCarousel(smartCards, cardsData.total)
                }
                ResultStatus.ERROR -> {
                    presenter.updateCarouselSelection(ChannelDetailViewModel.getAllContentTabKey().first, false)
                }
                // LOADING leaves the carousel as it is, with no fallback.
                ResultStatus.LOADING -> {
                    return
                }
            }
        } catch (e: Exception) {
            // An exception from the fetch or the conversion is logged at debug level and then
            // leads to the same fallback.
            Timber.d(e, "Error loading channel cards")
            presenter.updateCarouselSelection(ChannelDetailViewModel.getAllContentTabKey().first, false)
        }
    }
}
