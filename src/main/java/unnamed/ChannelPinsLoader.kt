/*
 * Loads the pinned items of the view model's selected carousel, turns each pin into a smart card
 * model and hands the list with the server's total to the view model. An unsuccessful response, no
 * pins or a thrown error all end the same way, with carousel selection reset through
 * updateCarouselSelection(-101, false).
 */
package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelPinsApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.getSmartCardModel
import timber.log.Timber

class ChannelPinsLoader(private val viewModel: ChannelDetailViewModel) {

    @Suppress("TooGenericExceptionCaught", "PrintStackTrace")
    suspend fun load() {
        try {
            // Use filter keys for API call
            val filterKeys = viewModel.getSelectedFilterKeys()
            // A null second key also counts as a filter being applied, since null is not equal to
            // "all".
            val isFilterApplied = filterKeys.second != "all"

            val response = viewModel.repository.fetchChannelPins(
                channelId = viewModel.selectedCarouselId,
                limit = 10,
                filterByLanguage = isFilterApplied,
                filters = filterKeys.first.orEmpty() to filterKeys.second.orEmpty(),
            )

            // A response whose data is not a ChannelPinsApiModel yields null pins and so takes the
            // reset branch below.
            val pinsData = (response.data as? ChannelPinsApiModel)
            val pins = pinsData?.pins

            if (response.status == ResultStatus.SUCCESS && !pins.isNullOrEmpty()) {
                val featuredList = ArrayList<SmartCardModel>()
                for (pin in pins) {
                    // Each pin is converted on its own, so one bad pin is logged and dropped while
                    // the rest still reach the carousel.
                    try {
                        val smartCardModel = pin.getSmartCardModel(
                            userId = viewModel.user.id,
                            portalString = viewModel.user.portalString
                        )
                        featuredList.add(smartCardModel)
                    } catch (e: Exception) {
                        Timber.d(e, "Error creating smart card model for pin: $pin")
                        e.printStackTrace()
                    }
                }
                viewModel.updateFeaturedCarousel(featuredList, pinsData?.total)
            } else {
                viewModel.updateCarouselSelection(-101, false)
            }
        } catch (e: Exception) {
            // A failed fetch lands here and gets the same reset as an empty result.
            Timber.d(e, "Error loading channel pins")
            viewModel.updateCarouselSelection(-101, false)
        }
    }
}
