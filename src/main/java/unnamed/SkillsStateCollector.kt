package unnamed

import com.zalnovik.learning.models.skills.GetRatingActionGQL
import timber.log.Timber

import kotlinx.coroutines.flow.update

/**
 * Applies a [SkillsEvent] to the ratings held by the [SkillsDashboardViewModel].
 */
public class SkillsStateCollector(private val viewModel: SkillsDashboardViewModel) {
    /**
     * Each event replaces the whole list rather than merging into it. LoadingProgress leaves the
     * current ratings untouched.
     */
    public fun invoke(event: SkillsEvent<List<GetRatingActionGQL>?>) {
        when (event) {
            // Replace the ratings with the loaded list and log the current localization.
            is SkillsEvent.SkillsLoadedEvent -> {
                viewModel.developRatings.update { event.skills }
                Timber.v("SkillsLocalization: ${viewModel.localizationState.value}")
            }

            // Clear the ratings list.
            is SkillsEvent.FollowUpError -> {
                viewModel.developRatings.update { emptyList() }
            }

            // Nothing to update.
            SkillsEvent.LoadingProgress-> {}
        }
    }
}
