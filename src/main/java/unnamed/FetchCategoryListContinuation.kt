package unnamed

import com.zalnovik.learning.models.goals.GoalPerspectiveCategoryModel
import kotlinx.coroutines.CoroutineScope

class FetchCategoryListContinuation(
    @JvmField val outerViewModel: CreateUpdateGoalViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * categoryModel is always replaced: a null result or any exception gives
     * GoalPerspectiveCategoryModel(null) instead of keeping the old value.
     */
    override suspend fun invoke(scope: CoroutineScope) = with(outerViewModel) {
        categoryModel =
            try {
                goalRepository.getCategories(perspectiveId) as GoalPerspectiveCategoryModel?
                    ?: GoalPerspectiveCategoryModel(null)
            } catch (e: Exception) {
                Logger.Companion.setTag("CreateUpdateGoalViewModel")
                Logger.Companion.debug("CreateUpdateGoalViewModel::fetchCategoryList::$e")
                GoalPerspectiveCategoryModel(null)
            }
    }
}
