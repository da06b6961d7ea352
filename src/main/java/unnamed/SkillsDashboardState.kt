package unnamed

/**
 * The skills dashboard's own states (SkillsDashboardViewModel): the screen's load state, the critical skills'
 * counts per progress, the count of predicted proficiencies, and the state of the last skill action (add, move,
 * remove, hide, aspirational proficiency) that the dashboard reports with a toast.
 */
data class DashboardUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val hasData: Boolean = false,
    val localization: com.zalnovik.learning.models.skills.SkillsLocalization? = null,
)

data class CriticalSkillsCounts(
    val below: Int = 0,
    val above: Int = 0,
    val target: Int = 0,
    val initialized: Boolean = false,
)

data class PredictedCountsState(
    val proficienciesCount: Int = 0,
    val initialized: Boolean = false,
)

data class SkillActionUiState(
    val isLoading: Boolean = false,
    val isComplete: Boolean = false,
    val hasError: Boolean = false,
    val type: RecommendationAction? = null,
) {
    /** The state of a skill action as the actions (SkillRemovalCoroutine ...) set it: loading, done or failed. */
    fun newConfig(isLoading: Boolean, isSuccessful: Boolean, isFailed: Boolean, action: RecommendationAction) =
        ModifierFactory.newConfig(this, isLoading, isSuccessful, isFailed, action)
}


/**
 * The rating flow's picked ratings (a score's id per dimension, from the rating picker) and comments;
 * RateSkillFragment resets it.
 */
data class ProgressUiState(
    val interestRating: String? = null,
    val proficiencyRating: String? = null,
    val enjoymentRating: String? = null,
    val interestComment: String = "",
    val proficiencyComment: String = "",
    val enjoymentComment: String = "",
)

/** The rating flow's save and submit (RateSkillFragment resets it). */
data class SkillsPageState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isSaved: Boolean = false,
)

/** The rating template that RatingTemplatesLoader loads for a skill's rating. */
data class RatingTemplateState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val ratingTemplate: com.zalnovik.learning.models.skills.RatingTemplateModelGQL? = null,
)
