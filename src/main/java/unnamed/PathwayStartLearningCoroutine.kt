package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.CardSupportedAction
import kotlinx.coroutines.CoroutineScope

class PathwayStartLearningCoroutine(val viewModel: PathwayViewModel, val learningId: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.startLearningApi(learningId)
        // A failed start leaves the detail state unchanged.
        if (result.status == ResultStatus.SUCCESS) {
            val mutableDetailState = viewModel.mutableDetailState
            val supportedActions = mutableDetailState.value.smartCard?.supportedActionList?.toMutableList()
            // Entries matched by ResumeActionFilter are dropped before ResumeLearning is
            // appended; with no action list nothing is added.
            supportedActions?.removeIf(ResumeActionFilter()::invoke)
            supportedActions?.add(CardSupportedAction(CardAction.ResumeLearning, null))

            // Resume is possible once a required pack card has been completed
            val completedRequiredCard = mutableDetailState.value.smartCard?.packSmartCards?.firstOrNull {
                // A null isOptional counts as required.
                it.isCompleted && it.isOptional != true
            }
            viewModel.resumeEnabled = completedRequiredCard != null

            // A new state value is assigned so observers of the state see the change.
            mutableDetailState.value = mutableDetailState.value.copy(
                smartCard = mutableDetailState.value.smartCard?.copy(supportedActionList = supportedActions)
            )
        }
    }
}
