/*
 * Callback that, given a carousel and its loaded result, replaces one smart card in the view
 * model's carousel results with an updated copy. It acts only on a SUCCESS result holding
 * SmartCardUiModelValue data; any other status or data type is ignored.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import com.zalnovik.learning.repositories.lxp.DiscoverCarouselData

class CarouselSmartCardUpdater(
    private val updatedSmartCard: SmartCardModel,
    private val carouselViewModel: DiscoverViewModel,
    private val smartCardId: String
) : Function2<DiscoverCarousel, Resource<DiscoverCarouselData>, Unit> {

    override fun invoke(carousel: DiscoverCarousel, tg: Resource<DiscoverCarouselData>) {
        if (tg.status == ResultStatus.SUCCESS) when (val b = tg.data) {
            is DiscoverCarouselData.SmartCardUiModelValue -> {
                val smartStudioIndex = b.items.indexOfFirst { it.smartCardId == smartCardId }
                val smartStudio = b.items.find { it.smartCardId == smartCardId }
                // Once the index is found, find also returns that card, so replacement depends
                // only on isCompleted changing. For example, a stored card with isCompleted false
                // and an updated card with true is swapped in, while equal states leave the map
                // untouched.
                if (smartStudioIndex != -1 && (smartStudio == null || smartStudio.isCompleted != updatedSmartCard.isCompleted)) {
                    // Edits a copy of the list and stores a new success Resource under the same
                    // carousel key, so the old data object is not mutated.
                    val items = b.items.toMutableList()
                    items[smartStudioIndex] = updatedSmartCard
                    carouselViewModel.carouselResults[carousel] =
                        Resource.success(
                            DiscoverCarouselData.SmartCardUiModelValue(
                                items
                            )
                        )
                }
            }

            else -> {}
        }
    }
}
