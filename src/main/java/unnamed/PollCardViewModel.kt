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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.SubmitPollPostBodyData
import kotlinx.coroutines.flow.SharingStarted

class PollCardViewModel @Inject constructor(
    val pollRepository: IPollRepository,
    val appAnalytics: AppAnalytics,
) : ViewModel() {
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

    val mutableUiState = MutableStateFlow(LxpPollCardData())
    val uiState = mutableUiState.asStateFlow()

    /**
     * StateFlow drops values equal to the current one. Mutating this map in place and setting it
     * again emits nothing, so a new map must be assigned.
     */
    val selectedAnswers = MutableStateFlow<HashMap<Int?, PollAnswerMemoryItem?>>(hashMapOf())

    /**
     * Until the inputs emit, combinedState holds an empty LxpPollPlayerUiState.
     */
    val combinedState = combine(
        uiState,
        selectedItemCountFlow,
        selectedAnswers,
    ) { state, selectedItem, answers ->
        val isInReviewCard = state.cardActionResponsibleForPollLaunch == CardAction.ViewResponses
        LxpPollPlayerUiState(
            isInReviewMode = isInReviewCard,
            pollList = state.poll?.pollItems ?: emptyList(),
            selectedAnswerOptionMap = HashMap(answers.entries.mapNotNull { (id, answer) -> if (id != null && answer != null) id to answer else null }.toMap()),
            currentPollIndex = selectedItem,
            totalPollCount = state.poll?.pollItems?.size ?: 0,
        )
    }.stateIn(
        this.viewModelScope,
        SharingStarted.Eagerly,
        LxpPollPlayerUiState()
    )

    /** The number of the poll's questions (pages). */
    val totalCount: Int
        get() = uiState.value.poll?.pollItems?.size ?: 0

    var primaryLink: String? = null
    var secondaryLink: String? = null

    /**
     * Filled by the detail screen before it opens the poll (LxpActionHandler2's Poll / TakePoll): the card, its poll,
     * the language, the card action that opened it, the links and the context card. Reviewing starts from the answers
     * the user gave (the poll's attempts); a new attempt from none. The player starts on the first question.
     */
    fun initialize(
        lxpCard: SmartCardModel,
        pollApiModel: PollApiModel?,
        lang: String,
        cardActionResponsibleForPollLaunch: CardAction,
        primaryLink: String?,
        secondaryLink: String?,
        cardId: String?,
    ) {
        smartCard = lxpCard
        pollId = pollApiModel?.id?.toString()
        this.cardId = cardId
        pollTitle = lxpCard.title
        this.primaryLink = primaryLink
        this.secondaryLink = secondaryLink
        val answers = HashMap<Int?, PollAnswerMemoryItem?>()
        if (cardActionResponsibleForPollLaunch == CardAction.ViewResponses) {
            pollApiModel?.pollItems?.forEach { item ->
                val picked = item.pollAttempts?.firstOrNull()?.selectedOptions.orEmpty()
                if (picked.isNotEmpty()) {
                    val option = item.pollOptionItems?.firstOrNull { it.id == picked.first() }
                    answers[item.id] = PollAnswerMemoryItem(option, true, option?.count ?: 0, picked.toSet())
                }
            }
        }
        selectedAnswers.value = answers
        selectedItemCount.value = 0
        cardAction.value = null
        mutableUiState.value = LxpPollCardData(pollApiModel, cardActionResponsibleForPollLaunch, lang)
    }

    /** An option picked on a question replaces the question's earlier pick (a new map, so the state emits). */
    fun onSingleChoiceSelected(pollItemId: Int?, optionId: Int?) {
        val item = uiState.value.poll?.pollItems?.firstOrNull { it.id == pollItemId } ?: return
        val option = item.pollOptionItems?.firstOrNull { it.id == optionId } ?: return
        val answers = HashMap(selectedAnswers.value)
        answers[pollItemId] = PollAnswerMemoryItem(option, true, option.count ?: 0, setOfNotNull(optionId))
        selectedAnswers.value = answers
    }

    fun onPreviousClick() {
        if (selectedItemCount.value > 0) selectedItemCount.value = selectedItemCount.value - 1
    }

    fun onNextClick() {
        if (selectedItemCount.value < totalCount - 1) selectedItemCount.value = selectedItemCount.value + 1
    }

    /**
     * Done on the last question: while reviewing it goes back with the card action that opened the poll; otherwise
     * the answers go for confirmation (onDone) when the mandatory questions allow it, else the user is told the poll
     * is incomplete.
     */
    fun onDoneClick(
        pollUiState: LxpPollPlayerUiState,
        onBack: (CardAction) -> Unit,
        onDone: () -> Unit,
        onIncomplete: () -> Unit,
    ) {
        if (pollUiState.isInReviewMode) {
            onBack(uiState.value.cardActionResponsibleForPollLaunch ?: CardAction.ViewResponses)
        } else if (isPollSubmitAllowed()) {
            onDone()
        } else {
            onIncomplete()
        }
    }

    /** Vote on a poll of one question: asks for confirmation once an option is picked. */
    fun submitSinglePoll(onDone: () -> Unit, onIncomplete: () -> Unit) {
        if (hasAnyAnswerSelected()) onDone() else onIncomplete()
    }

    /**
     * Sends the picked options per question (POST /api/v2/polls/{id}/answer); cardAction carries the result: the
     * card action that opened the poll once the LXP took the answers, or the error.
     */
    suspend fun submitPollAnswer() {
        val id = pollId ?: return
        cardAction.value = Resource.loading()
        val answers = selectedAnswers.value
            .filter { it.key != null && it.value?.isAttempted == true }
            .map { (itemId, answer) -> itemId!! to answer!!.answerList.toList() }
            .toMap()
        val body = SubmitPollPostBodyData(
            contextId = cardId,
            contextType = if (cardId.isNullOrEmpty()) null else "Card",
            completionLanguage = uiState.value.language,
            submittedAnswer = answers,
        )
        cardAction.value = when (val result = pollRepository.submitPollAnswer(id, body)) {
            is ApiResult.Success -> Resource.success(uiState.value.cardActionResponsibleForPollLaunch)
            is ApiResult.Failure -> Resource.error(code = result.error)
        }
    }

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
        val isInReviewMode = uiState.value.cardActionResponsibleForPollLaunch == CardAction.ViewResponses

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
     * - Only **mandatory** questions are checked; each must have a recorded answer.
     * - **Non-mandatory** questions do not affect submission validity.
     *
     * Process:
     * - Iterate over all poll items and find mandatory ones.
     * - For each mandatory item, check that it has a recorded answer and that the answer has been attempted.
     * - The first mandatory item without an attempted answer blocks submission.
     *
     * @return `true` if every mandatory question has an attempted answer; `false` otherwise.
     */

    fun isPollSubmitAllowed() : Boolean {
        val poll = uiState.value.poll
        val pollItem = poll?.pollItems

        if (poll != null && pollItem != null) {
            for (item in pollItem) {
                if (item.mandatory == true) { // consider only mandatory items
                    // Mandatory items without a recorded answer block submission. With mandatory
                    // A and B and only A recorded and attempted, the result is false.
                    val selectedMandatoryPoll = selectedAnswers.value[item.id] ?: return false
                    Timber.v("$tag, LxpPollCardViewModel -> (isPollSubmitAllowed) selectedMandatoryPoll : ${selectedMandatoryPoll}")
                    // Any unattempted answer returns early, so reaching the end means every
                    // mandatory answer was attempted.
                    if (!selectedMandatoryPoll.isAttempted) {
                        return false
                    }
                }
            }
        }

        // Every mandatory item has an attempted answer, or the poll has none.
        Timber.v("$tag, LxpPollCardViewModel -> (isPollSubmitAllowed) : true")
        return true
    }
}
