package unnamed

/**
 * Posts an error Resource without data to the success-descriptors state.
 */
class PostEmptyResultTask(
    private val viewModel: AttachmentViewModel
) {
    fun run() {
        viewModel.successDescriptorsState.postValue(Resource.Companion.error("", null))
    }
}
