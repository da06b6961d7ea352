package unnamed

import com.zalnovik.learning.models.skills.RatingsFilterOptions
import kotlinx.coroutines.flow.update

public fun setRatingsFilter(
    viewModel: SkillsViewModel2,
    filterOptions: RatingsFilterOptions,
) {
    // Replaces only the selected filter options. Loading, refreshing, query and rating carry over
    // unchanged.
    viewModel.formState.update { state ->
        RatingsUiState(
            isLoading = state.isLoading,
            isRefreshing = state.isRefreshing,
            query = state.query,
            rating = state.rating,
            filterOptionSelected = filterOptions,
        )
    }
}
