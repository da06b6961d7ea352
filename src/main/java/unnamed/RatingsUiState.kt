package unnamed

import com.zalnovik.learning.models.skills.RatingsFilterOptions
import com.zalnovik.learning.models.skills.SkillRatingGQL

/**
 * The skill details' ratings tab (written from its callers, SelectedSkillLoader and RatingsFilterContent): loading
 * until the ratings arrive; isEmpty when they could not be loaded (the tab then shows its no-ratings state); the
 * dimensions shown through the filter picked.
 */
data class RatingsUiState(
    val isLoading: Boolean = true,
    val isEmpty: Boolean = false,
    val errorMessage: String? = null,
    val skillRating: SkillRatingGQL? = null,
    val filterOption: RatingsFilterOptions = RatingsFilterOptions.ALL
)
