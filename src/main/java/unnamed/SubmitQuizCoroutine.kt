/*
 * Submits the quiz answers held in the view model and reports the outcome through cardActionFlow:
 * first loading, then success or error, each tagged with the current card action. Answers come
 * from cardStatesFlow as each question's selected ids. An unanswered question is sent as null
 * unless the quiz was already attempted. After a successful submit, an analytics event is logged
 * only when a smart card is present.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SubmitQuizPostBodyData

class SubmitQuizCoroutine(
    private val viewModel: LxpQuizCardViewModel
) {

    suspend operator fun invoke() {
        // Get current action or default to StartQuiz
        val action = viewModel.quizState.value.cardAction ?: CardAction.StartQuiz
        viewModel.cardActionFlow.value = Resource.loading(action)

        Timber.v("${viewModel.logTag}, -> ($action) loading true")
        val currentState = viewModel.quizState.value
        val currentUserAttemptsHasQuiz = currentState.quiz?.hasAttempted == true
        val stateMap = viewModel.cardStatesFlow.value

        // For example, on a first attempt {q1: {a}, q2: {}} becomes {q1: [a], q2: null}; once the
        // quiz has been attempted, q2 is sent as an empty list.
        val questionMap = stateMap.mapValues { entry ->
            val userInput = entry.value
            when {
                currentUserAttemptsHasQuiz -> userInput.selectedIds.toList()
                else -> {
                    if (userInput.selectedIds.isEmpty()) {
                        null
                    } else {
                        userInput.selectedIds.toList()
                    }
                }
            }
        }

        val requestModel = SubmitQuizPostBodyData(
            completionLanguage = currentState.language,
            submittedAnswer = questionMap
        )
        // If quiz is null, this becomes the text "null", because toString accepts a nullable
        // receiver.
        val quizId = currentState.quiz?.id.toString()

        when (
            val result = viewModel.quizCardRepository.submitQuizAction(
                cardId = quizId,
                context = viewModel.portalString.orEmpty(),
                contextId = viewModel.quizTitle.orEmpty(),
                postBody = requestModel
            )
        ) {
            is ApiResult.Success -> {
                Timber.v("${viewModel.logTag}, -> ($action)  success true")
                viewModel.cardActionFlow.value = Resource.success(action)
                viewModel.smartCard?.let { smartCard ->
                    val selectedCardKey = viewModel.selectedCardKey
                    viewModel.appAnalytics.logOnlineAmplitudeEvent(
                        AppAnalytics.AmplitudeEventType.SUBMIT_SMARTCARD,
                        AmplitudeEventTracker().apply {
                            // Uses "NONE" when no card key is selected.
                            putSmartCardProperties(smartCard, selectedCardKey ?: "NONE")
                        }
                    )
                }
            }
            is ApiResult.Failure -> {
                Timber.v("${viewModel.logTag}, -> ($action)  error true")
                // The error resource carries the error's name as its message, together with the
                // action.
                viewModel.cardActionFlow.value = Resource.error(result.error.name, action)
            }
        }
    }
}
