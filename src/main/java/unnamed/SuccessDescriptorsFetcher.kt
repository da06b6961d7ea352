/*
 * Loads the goal's success descriptors into the view model, falling back to an empty model when
 * the result is null or any exception is thrown.
 */
package unnamed

import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import timber.log.Timber

suspend fun GoalFormViewModel.fetchSuccessDescriptors() {
    val currentData = formState
    val model = try {
        repository.getSuccessDescriptors(goalId.toString()) ?: SuccessDescriptorsModel(null)
    } catch (e: Exception) {
        Timber.tag("CreateUpdateGoalViewModel")
        Timber.d("CreateUpdateGoalViewModel::fetchSuccessDescriptors::$e")
        SuccessDescriptorsModel(null)
    } finally {
        // Reposts the current form state in every case, before successDescriptors is assigned
        // below.
        currentData.postValue(currentData.value)
    }
    successDescriptors = model
}
