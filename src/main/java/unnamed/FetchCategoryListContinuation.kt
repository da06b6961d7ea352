/*
 * Coroutine body that loads the categories for the view model's perspectiveId from goalRepository
 * and stores them in categoryModel.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalPerspectiveCategoryModel
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class FetchCategoryListContinuation(
    @JvmField val outerViewModel: GoalFormViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(outerViewModel) {
        categoryModel =
            try {
                // A null result and any Exception both end in a GoalPerspectiveCategoryModel built
                // with null, so categoryModel is never set to null here.
                goalRepository.getCategories(perspectiveId) as GoalPerspectiveCategoryModel?
                    ?: GoalPerspectiveCategoryModel(null)
            } catch (e: Exception) {
                // Timber.tag applies only to the next log call, so it must stay directly before
                // Timber.d.
                Timber.tag("CreateUpdateGoalViewModel")
                Timber.d("CreateUpdateGoalViewModel::fetchCategoryList::$e")
                GoalPerspectiveCategoryModel(null)
            }
    }
}
