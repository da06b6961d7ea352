/*
 * Calls the repository's startLearningApi for one learning id and rewrites the view model's smart
 * card state only when the status is SUCCESS. Any other status leaves the state unchanged. The
 * card is replaced through copy, so smartCardState receives a new value instead of a mutated one.
 * The same completion check sets both isLoadingMore and hasLoadedPathway.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.CardSupportedAction
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.isCompleted

class SmartCardResumeUpdater(
    val viewModel: SmartCardJourneyViewModel,
    val learningId: String
) {

    // Starts the learning and, on success, swaps the card's actions for a resume action
    suspend operator fun invoke() {
        val repository = viewModel.repository

        val result = repository.startLearningApi(learningId)

        if (result.status == ResultStatus.SUCCESS) {

            val supportedActionList = viewModel.smartCardState.value.smartCard?.supportedActionList?.toMutableList()
            // ResumeActionFilter decides which existing actions are dropped before the resume
            // action is appended. A null card or action list leaves supportedActionList null, so
            // nothing is added.
            supportedActionList?.removeIf(ResumeActionFilter())
            supportedActionList?.add(
                CardSupportedAction(
                    CardAction.ResumeLearning,
                    null
                )
            )
            // True once any non-optional card in the journey is completed
            viewModel.isLoadingMore = viewModel.smartCardState.value.smartCard?.journeySectionList?.any {
                // An isOptional of null counts as not optional here.
                it.packCards?.any { card ->
                    card?.isCompleted() == true && card.isOptional != true
                } == true
            } == true
            viewModel.hasLoadedPathway = viewModel.isLoadingMore
            viewModel.smartCardState.value = viewModel.smartCardState.value.copy(
                smartCard = viewModel.smartCardState.value.smartCard?.copy(
                    supportedActionList = supportedActionList
                )
            )
        }
    }
}
