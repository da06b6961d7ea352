package unnamed

import com.zalnovik.learning.models.goals.SuccessDescriptorsModel

class PostSuccessDescriptorsTask(
    private val viewModel: GoalCommentsViewModel,
    private val model: SuccessDescriptorsModel
) {
    fun run() {
        // Wraps the loaded model as a success result for observers.
        viewModel.successDescriptors.postValue(Resource.Companion.success(model))
    }
}
