package unnamed

import com.zalnovik.learning.models.skills.GetRatingActionGQL
import timber.log.Timber

import kotlinx.coroutines.flow.update

/**
 * Applies an [ApiLoadResult] to the ratings held by the [SkillsDashboardViewModel].
 */
public class SkillsStateCollector(private val viewModel: SkillsDashboardViewModel) {
    /**
     * Each event replaces the whole list rather than merging into it. Loading leaves the
     * current ratings untouched.
     */
    public fun invoke(event: ApiLoadResult<List<GetRatingActionGQL>?>) {
        when (event) {
            // Replace the ratings with the loaded list and log the current localization.
            is ApiLoadResult.Success -> {
                viewModel.developRatings.update { event.data }
                Timber.v("SkillsLocalization: ${viewModel.localizationState.value}")
            }

            // Clear the ratings list.
            is ApiLoadResult.ApiResultError -> {
                viewModel.developRatings.update { emptyList() }
            }

            // Nothing to update.
            ApiLoadResult.Loading-> {}
        }
    }
}
