/*
 * Maps each carousel resource into the view model's trending card state and replaces that state
 * through update.
 */
package unnamed

import com.zalnovik.learning.repositories.lxp.DiscoverCarouselData
import kotlinx.coroutines.flow.update

// Updates the trending card state for each carousel resource.
class ResourceStateCollector(
    private val viewModel: CarousalsViewAllViewModel
) {
    suspend operator fun invoke(resource: Resource<DiscoverCarouselData>) {
        viewModel.pagingState.update {
            when (resource.status) {
                ResultStatus.SUCCESS -> {
                    val value = resource.data
                    // A success whose data is any other type still ends loading, but with an empty
                    // list.
                    if (value is DiscoverCarouselData.SmartCardUiModelValue) {
                        TrendingCardUiState(isLoading = false, list = value.items)
                    } else {
                        TrendingCardUiState(isLoading = false, list = emptyList())
                    }
                }

                ResultStatus.ERROR -> {
                    // Builds a new state, so every field that is not passed takes its constructor
                    // default.
                    TrendingCardUiState(isLoading = false, isError = true, errorMessage = resource.message)
                }

                ResultStatus.LOADING -> {
                    // Reads pagingState.value rather than the lambda argument and clears only the
                    // list, so isLoading keeps its current value.
                    viewModel.pagingState.value.copy(list = emptyList())
                }
            }
        }
    }
}
