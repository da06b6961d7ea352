/*
 * Collects the ids of visible custom-channel carousels from the galaxy configuration and fetches
 * their structured items through the view model's channel repository. On success it keeps only
 * channels that have items, then narrows and reorders the view model's carousels to match those
 * channels. All state writes run on the main dispatcher, while the fetch runs on the caller's
 * context. On error the sorting state is reset to no list and no selection, and other statuses
 * change nothing.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads structured items for the visible custom-channel carousels and
 * publishes the resulting channels and sorting state on the view model.
 */
class CustomChannelCarouselLoader(
    private val viewModel: ChannelListViewModel
) {
    suspend fun load() {
        val carouselIds = mutableListOf<String>()
        // A null config, carousel list or visible flag counts as hidden.
        GalaxyConfigHelper.config?.discoverCarousels?.filter {
            it.visible ?: false && it.apiEndpointType == CarouselApiType.CustomChannel
        }?.forEach {
            // Ids are normalised through carouselIdToLong, so "0042" is sent as "42" and an
            // unparseable id as "0"; carousels without an id are skipped.
            it.id?.let { id -> carouselIds.add(carouselIdToLong(id).toString()) }
        }

        // With no matching carousel, no request is made and no state changes.
        if (carouselIds.isEmpty()) return

        val response = viewModel.channelRepository.getStructuredItemsByIds(carouselIds)
        when (response.status) {
            ResultStatus.SUCCESS -> {
                withContext(Dispatchers.Main) {
                    viewModel.channelsState.value =
                        response.data?.filterValues { it.isNotEmpty() }
                    val filteredList: MutableList<DiscoverCarousel> = mutableListOf()
                    // When no channel is left, the carousels, the selection and the sorting keep
                    // their previous values.
                    viewModel.channelsState.value?.takeIf { it.isNotEmpty() }?.let {
                        if (viewModel.carousels.value.isNotEmpty()) {
                            viewModel.channelsState.value?.let { channelsState ->
                                for (channel in channelsState.keys) {
                                    for (carousel in viewModel.carousels.value) {
                                        // For each channel key, the first indexed carousel whose
                                        // normalised id equals that key is taken; carousels with a
                                        // null index never match.
                                        if (carousel.index != null && carouselIdToLong(carousel.id).toString() == channel) {
                                            filteredList.add(carousel)
                                            // The break stops one key from adding several
                                            // carousels that share the same id.
                                            break
                                        }
                                    }
                                }
                            }
                            // The kept carousels are reordered by DiscoverCarouselIndexComparator
                            // and copied into a new mutable list.
                            viewModel.carousels.value =
                                filteredList.sortedWith(DiscoverCarouselIndexComparator()).toMutableList()
                            // The first carousel becomes selected, or null when none matched.
                            viewModel.selectedCarousel.value =
                                viewModel.carousels.value.getOrNull(0)

                            // The sorting options mirror the new carousel list, with its first
                            // entry preselected.
                            viewModel.defaultSorting.value = viewModel.defaultSorting.value.copy(
                                channelSortingList = viewModel.carousels.value,
                                selectedSort = viewModel.carousels.value.getOrNull(0)
                            )

                            viewModel.defaultSorting.value = viewModel.defaultSorting.value.copy(
                                selectedSort = viewModel.carousels.value.getOrNull(0)
                            )
                        }
                    }
                }
            }
            ResultStatus.ERROR -> {
                withContext(Dispatchers.Main) {
                    // A failed fetch empties the sorting list and clears the selection, but leaves
                    // channelsState, carousels and selectedCarousel untouched.
                    viewModel.defaultSorting.value = viewModel.defaultSorting.value.copy(
                        channelSortingList = emptyList(),
                        selectedSort = null
                    )
                }
            }
            else -> {}
        }
    }
}

// Carousel ids arrive as numbers or strings; anything else or unparseable maps to 0.
private fun carouselIdToLong(id: Any?): Long = when (id) {
    is Int -> id.toLong()
    is Long -> id
    is Double -> id.toLong()
    is String -> id.toLongOrNull() ?: 0L
    else -> 0L
}
