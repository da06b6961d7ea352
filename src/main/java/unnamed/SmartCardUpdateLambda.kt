/*
 * Pushes a changed smart card into each successful feed carousel held in the view model's state
 * map, replacing the matching item at its index. update re-runs the mapping against the latest
 * map, and failed or non-item resources pass through untouched.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.lxp.FeedCarouselData
import kotlinx.coroutines.flow.update

internal class SmartCardUpdateLambda(
    private val smartCard: SmartCardModel,
    private val viewModel: FeedCarouselViewModel,
) {
    suspend operator fun invoke() {
        val cardId = smartCard.smartCardId
        viewModel.feedStateFlow.update { currentMap ->
            currentMap.mapValues { (_, resource) ->
                if (resource.status != ResultStatus.SUCCESS) return@mapValues resource

                when (val data = resource.data) {
                    is FeedCarouselData.FeedItemUiModelValue -> {
                        val items = data.items
                        val itemIndex = items.indexOfFirst { it.smartCardId == cardId }
                        val updatedCard = items.find { it.smartCardId == cardId }

                        // Example: stored card not completed, new card completed, so the item is
                        // swapped in a copied list; if both flags match, the same resource is
                        // kept.
                        if (itemIndex != -1 && (updatedCard == null || updatedCard.isCompleted != smartCard.isCompleted)) {
                            val newItems = items.toMutableList().apply { set(itemIndex, smartCard) }
                            Resource.success(FeedCarouselData.FeedItemUiModelValue(newItems))
                        } else resource
                    }
                    else -> resource
                }
            }
        }
    }
}
