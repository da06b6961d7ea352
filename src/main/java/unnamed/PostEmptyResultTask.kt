package unnamed

class PostEmptyResultTask(
    private val viewModel: GoalCommentsViewModel
) {
    fun run() {
        // An error result with no data lets observers tell failure from success.
        viewModel.successDescriptors.postValue(Resource.Companion.error("", null))
    }
}
