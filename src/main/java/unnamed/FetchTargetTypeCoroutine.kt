/*
 * Loads the goal target types into the view model, falling back to an empty model when the
 * repository returns null or throws. When nothing is selected yet, it posts the first type as the
 * default selection. Otherwise it reposts the current selection so observers are notified again.
 */
package unnamed

import com.zalnovik.learning.models.goals.GoalTargetTypeModel
import com.zalnovik.learning.models.goals.SelectionModel
import timber.log.Timber

internal suspend fun GoalViewModel.fetchTargetType() {
    targetType = try {
        goalRepository.getTargetType()
            ?: GoalTargetTypeModel(null)
    } catch (ex: Exception) {
        // Timber applies this tag to the next log call only, so it must directly precede the d
        // call.
        Timber.tag("CreateUpdateTaskTargetViewModel")
        Timber.d("fetchTargetType::$ex")
        GoalTargetTypeModel(null)
    }
    if (targetType != null) {
        if (selectedItemLiveData.value == null) {
            // An empty or null item list leaves the selection untouched. The id is converted to a
            // string for the selection item.
            targetType?.items?.let { list ->
                list.firstOrNull()?.let { defaultType ->
                    val item: SelectionModel.Item? = SelectionModel.Item(
                        defaultType.id.toString(),
                        defaultType.title
                    )
                    selectedItemLiveData.postValue(item)
                }
            }
        } else {
            // postValue is applied asynchronously, but the value it reposts is read now.
            selectedItemLiveData.postValue(selectedItemLiveData.value)
        }
    }
}
