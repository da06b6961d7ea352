package unnamed

import com.zalnovik.learning.repositories.lxp.DiscoverCarouselData
import kotlinx.coroutines.flow.update

// Updates the trending card state for each carousel resource.
class ResourceStateCollector(
    private val viewModel: DiscoverViewModel2
) {
    suspend operator fun invoke(resource: Resource) {
        // A LOADING status keeps every other field of the current state and only clears the list.
        viewModel.pagingState.update {
            when (resource.status) {
                ResultStatus.SUCCESS -> {
                    val value = resource.data
                    if (value is DiscoverCarouselData.SmartCardUiModelValue) {
                        TrendingCardUiState(6, null, value.items)
                    } else {
                        // A success whose data is not a smart-card value still yields an empty
                        // list, not null.
                        TrendingCardUiState(6, null, emptyList())
                    }
                }

                ResultStatus.ERROR -> {
                    TrendingCardUiState(8, resource.message, null)
                }

                ResultStatus.LOADING -> {
                    viewModel.pagingState.value.copy(list = null)
                }
            }
        }
    }
}
