package unnamed

import com.zalnovik.learning.models.goals.SuccessDescriptorsModel

/**
 * Wraps the given model in a success Resource and posts it to the view model's success-descriptors
 * state.
 */
class PostSuccessDescriptorsTask(
    private val viewModel: AttachmentViewModel,
    private val model: SuccessDescriptorsModel
) {
    fun run() {
        viewModel.successDescriptorsState.postValue(Resource.Companion.success(model))
    }
}
