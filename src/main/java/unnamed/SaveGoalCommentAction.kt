/*
 * Saves a goal comment through the view model's repository and emits a loading state, then a
 * success or error state, to a LiveData scope.
 */
package unnamed

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.GoalCommentRequestModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LiveDataScope

class SaveGoalCommentAction(
    private val collector: LiveDataScope<Any?>,
    private val viewModel: AttachmentViewModel,
    private val goalId: Int,
    private val model: GoalCommentRequestModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is emitted before the suspending save call, so observers see progress while it
        // runs.
        collector.emit(Resource.loading<Any?>(null))
        val result = viewModel.goalRepository.saveGoalComment(goalId, model)
        val data = result.data

        when (result.status) {
            ResultStatus.SUCCESS -> {
                collector.emit(Resource.success<Any?>(data))
            }
            ResultStatus.ERROR -> {
                // A null repository message falls back to a string resource, and any returned data
                // travels with the error.
                collector.emit(
                    Resource.error<Any?>(
                        message = result.message ?: LearningApp.appContext()
                            .getString(R.string.error_while_commenting),
                        data = data))
            }
            // A LOADING status emits nothing, so the loading state emitted earlier stays as the
            // latest value.
            ResultStatus.LOADING -> {}
        }
    }
}
