package unnamed

import com.zalnovik.learning.models.goals.CreateGoalRequestModel

internal class CreateGoalCall(
    private val viewModel: GoalFormViewModel,
    private val model: CreateGoalRequestModel,
    private val collector: FlowCollector<Resource<Any>>,
) {
    /**
     * Passes the repository status straight to the collector. A null error message becomes "", and
     * error data is passed along.
     */
    suspend operator fun invoke() {
        val create = viewModel.goalRepository.createGoal(model)

        when (create.status) {
            Status.ERROR -> {
                collector.emit(Resource.error(create.message ?: "", create.data))
            }

            Status.SUCCESS -> {
                collector.emit(Resource.success(create.data))
            }

            Status.LOADING -> {
                collector.emit(Resource.loading(null))
            }
        }
    }
}
