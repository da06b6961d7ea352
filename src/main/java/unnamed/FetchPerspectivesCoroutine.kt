package unnamed

import com.zalnovik.learning.models.goals.GoalPerspectiveCategoryModel

/**
 * Loads the goal perspectives, falling back to an empty model when the call fails.
 */
internal suspend fun GoalFormViewModel.fetchPerspectives() {
    try {
        val response = goalRepository.getPerspectives(cornerstoneGoalId)
        // A null response becomes an empty model, so perspectiveModel is always set.
        this.perspectiveModel = (response as GoalPerspectiveCategoryModel?)
            ?: GoalPerspectiveCategoryModel(null)
    } catch (e: Exception) {
        // Any failure is logged and swallowed, leaving the same empty model.
        logger.setTag("CreateUpdateGoalViewModel")
        logger.d("fetchPerspectiveList::$e")
        this.perspectiveModel = GoalPerspectiveCategoryModel(null)
    }
}
