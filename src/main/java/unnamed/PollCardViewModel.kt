package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.lxp.IPollRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

class PollCardViewModel @Inject constructor(
    val pollRepository: IPollRepository,
    val appAnalytics: AppAnalytics,
) : CloseableViewModel() {
    val tag: String = "LxpPollCardViewModel"
    var smartCard: SmartCardModel? = null
    var pollId: String? = null
    var cardId: String? = null
    var selectedCount: Int = 0
    var pollTitle: String? = null

    /**
     * selectedItemCountFlow is this same MutableStateFlow, so a write through either name reaches
     * combinedState.
     */
    val selectedItemCount = MutableStateFlow(0)
    val selectedItemCountFlow = selectedItemCount

    val cardAction = MutableStateFlow<Resource<CardAction>?>(null)
    val cardActionEvents: StateFlow<Resource<CardAction>?> = cardAction.asStateFlow()

    val mutableUiState = MutableStateFlow(PollCardData(0))
    val uiState = mutableUiState.asStateFlow()

    /**
     * StateFlow drops values equal to the current one. Mutating this map in place and setting it
     * again emits nothing, so a new map must be assigned.
     */
    val selectedAnswers = MutableStateFlow<HashMap<Int?, PollAnswerMemoryItem?>>(hashMapOf())

    /**
     * Until the inputs emit, combinedState holds PollPlayerUiState(0).
     */
    val combinedState = combine(
        uiState,
        selectedItemCountFlow,
        selectedAnswers,
    ) { state, selectedItem, answers ->
        val isInReviewCard = state.cardAction == CardAction.ViewResponses
        PollPlayerUiState(
            isInReviewMode = isInReviewCard,
            pollItems = state.poll?.pollItems ?: emptyList(),
            pollAnswers = answers,
            selectedCount = selectedItem,
            totalMandotoryCount = state.poll?.pollItems?.size ?: 0,
        )
    }.stateIn(
        this.viewModelScope,
        FlowSharing.started,
        PollPlayerUiState(0)
    )

    /**
     * Determines if the user has attempted at least one question in the poll.
     *
     * Logic:
     * - In review mode, this returns false.
     * - If no answers are recorded, the user hasn't interacted, so this returns false.
     * - Otherwise, it checks if any question has been answered.
     *
     * @return `true` if at least one recorded answer is attempted outside review mode; `false` otherwise.
     */
    fun hasAnyAnswerSelected() : Boolean {
        //always false in review mode of poll
        val isInReviewMode = uiState.value.cardAction == CardAction.ViewResponses

        // Answers recorded earlier are ignored while reviewing.
        if (isInReviewMode) {
            return false
        }

        //no answer has been started
        val pollAnswers = selectedAnswers.value
        if (pollAnswers.isEmpty())
            return false

        return pollAnswers.values.any { it!!.isAttempted }

    }


    /**
     * Determines if the user is allowed to submit the poll based on mandatory questions.
     *
     * Logic:
     * - Only **mandatory** questions that have a recorded answer are checked.
     * - **Non-mandatory** questions do not affect submission validity.
     *
     * Process:
     * - Iterate over all poll items and find mandatory ones.
     * - For each mandatory item with a recorded answer, check if that answer has been attempted.
     * - The first such answer that is not attempted blocks submission.
     *
     * @return `true` if at least one mandatory question has a recorded answer and all recorded mandatory answers are attempted; `false` otherwise.
     */

    fun isPollSubmitAllowed() : Boolean {
        val poll = uiState.value.poll
        // Starting at false means a poll with no mandatory items, or no recorded mandatory
        // answers, is never submittable.
        var isAllowed = false
        val pollItem = poll?.pollItems

        if (poll != null && pollItem != null) {
            for (item in pollItem) {
                if (item.mandatory == true) { // consider only mandatory items
                    // Mandatory items without a recorded answer are skipped, not treated as
                    // blocking. With mandatory A and B and only A recorded and attempted, the
                    // result is true.
                    val selectedMandatoryPoll = selectedAnswers.value[item.id]
                    if (selectedMandatoryPoll != null) {
                        Timber.v("$tag, LxpPollCardViewModel -> (isPollSubmitAllowed) selectedMandatoryPoll : ${selectedMandatoryPoll}")
                        // Any unattempted answer returns early, so reaching the end with true
                        // means every recorded mandatory answer was attempted.
                        isAllowed = selectedMandatoryPoll.isAttempted
                        if (!isAllowed) {
                            return false
                        }
                    }
                }
            }
        }

        Timber.v("$tag, LxpPollCardViewModel -> (isPollSubmitAllowed) : $isAllowed")
        return isAllowed
    }
}
