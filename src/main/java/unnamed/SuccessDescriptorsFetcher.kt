package unnamed

import com.zalnovik.learning.models.goals.SuccessDescriptorsModel

suspend fun CreateUpdateGoalViewModel.fetchSuccessDescriptors() {
    val currentData = formState
    val model = try {
        // A null result and any exception both fall back to an empty SuccessDescriptorsModel.
        repository.getSuccessDescriptors(goalId) ?: SuccessDescriptorsModel(null)
    } catch (e: Exception) {
        Logger3.instance.setTag("CreateUpdateGoalViewModel")
        Logger3.instance.debug("CreateUpdateGoalViewModel::fetchSuccessDescriptors::$e")
        SuccessDescriptorsModel(null)
    } finally {
        // The form value is reposted whether the fetch succeeds or fails, so observers refresh
        // either way.
        currentData.postValue(currentData.value)
    }
    successDescriptors = model
}
