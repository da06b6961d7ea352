/*
 * Sends an already built goal request to the view model's goal repository and turns the result's
 * status into an error, success or loading Resource, which it emits to the given LiveData scope.
 */
package unnamed

import com.zalnovik.learning.models.goals.CreateGoalRequestModel
import androidx.lifecycle.LiveDataScope

internal class CreateGoalCall(
    private val viewModel: GoalFormViewModel,
    private val model: CreateGoalRequestModel,
    private val collector: LiveDataScope<Resource<Any>>,
) {
    suspend operator fun invoke() {
        val create = viewModel.goalRepository.createGoal(model)

        when (create.status) {
            ResultStatus.ERROR -> {
                // A null message is sent as an empty string, and any data that came back with the
                // error is passed on.
                collector.emit(Resource.error(create.message ?: "", create.data))
            }

            ResultStatus.SUCCESS -> {
                collector.emit(Resource.success(create.data))
            }

            ResultStatus.LOADING -> {
                collector.emit(Resource.loading(null))
            }
        }
    }
}
