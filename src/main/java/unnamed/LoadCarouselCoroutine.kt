/*
 * Loads one carousel's items for a tab and hands them to the view model. It first records the
 * carousel id under the tab key, then fetches structured items with a count argument of 20. On
 * SUCCESS the converted items and the response total are stored. On ERROR, or if anything throws,
 * an empty list with total 0 is stored instead, so the carousel is not left without a result. Any
 * other status leaves the carousel's stored items untouched.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.lxp.channel.StructuredItemsApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.CoroutineScope

class LoadCarouselCoroutine(
    val viewModel: ChannelDetailViewModel,
    val tabKey: String,
    val carouselId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val map = viewModel.tabItemIds
            // The set is created on first use; a LinkedHashSet keeps insertion order and ignores
            // duplicates, so reloading a carousel does not record it twice.
            if (!map.containsKey(tabKey)) {
                map.put(tabKey, LinkedHashSet())
            }
            map[tabKey]?.add(carouselId)
            val result = viewModel.fetchStructuredItems(carouselId, 20)
            if (result.status == ResultStatus.SUCCESS) {
                // The data may be null, in which case a null total is passed along.
                val response = result.data as StructuredItemsApiModel?
                val convertStructuredItems = viewModel.convertStructuredItems(response)
                viewModel.updateCarouselItems(
                    tabKey,
                    carouselId,
                    convertStructuredItems,
                    response?.total,
                    false
                )
            } else if (result.status == ResultStatus.ERROR) {
                viewModel.updateCarouselItems(
                    tabKey,
                    carouselId,
                    emptyList<SmartCardModel>(),
                    0,
                    false
                )
            }
        } catch (e: Exception) {
            Timber.d(e, "Error loading carousel $carouselId for tab $tabKey")
            viewModel.updateCarouselItems(
                tabKey,
                carouselId,
                emptyList<SmartCardModel>(),
                0,
                false
            )
        }
    }
}
