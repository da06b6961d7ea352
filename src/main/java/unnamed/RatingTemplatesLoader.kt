/*
 * Collects the rating template load results for one portal user key and mirrors each result into
 * the view model's rating template state. It uses collectLatest, so a newer status cancels any
 * unfinished handling of the previous one.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class RatingTemplatesLoader(
    private val viewModel: SkillsDashboardViewModel,
    private val portalUserKey: String
) {
    /**
     * Suspends for as long as the repository flow keeps emitting, so the caller must run it in a
     * coroutine it controls.
     */
    suspend fun load() {
        viewModel.repository.fetchRatingTemplatesById(portalUserKey)
            .collectLatest { status ->
                when (status) {
                    is ApiLoadResult.ApiResultError -> viewModel.ratingTemplateState.update {
                        // Both the error and loading cases clear any earlier template, so old data
                        // never appears alongside the new flags.
                        it.copy(isLoading = false, isError = true, ratingTemplate = null)
                    }

                    ApiLoadResult.Loading -> viewModel.ratingTemplateState.update {
                        it.copy(isLoading = true, isError = false, ratingTemplate = null)
                    }

                    is ApiLoadResult.Success -> viewModel.ratingTemplateState.update {
                        it.copy(
                            isLoading = false,
                            isError = false,
                            ratingTemplate = status.data
                        )
                    }
                }
            }
    }
}
