package unnamed

import com.zalnovik.learning.models.skills.RatingsFilterOptions
import kotlinx.coroutines.flow.update

public fun setRatingsFilter(
    viewModel: SkillDetailsViewModel,
    filterOptions: RatingsFilterOptions,
) {
    // Replaces only the selected filter option. Loading, error and rating carry over unchanged.
    viewModel.formState.update { state ->
        state.copy(filterOption = filterOptions)
    }
}
