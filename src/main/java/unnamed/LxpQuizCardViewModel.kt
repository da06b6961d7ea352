/*
 * Holds the state of a quiz player: the quiz data, the index of the current question, an answer
 * state per question id and a completed flag. These are combined into uiState for the screen.
 * initialize copies a QuizViewModel session into the flows, and the option and navigation methods
 * then change them. submitQuiz hands the work to SubmitQuizCoroutine.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.QuizApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.lxp.IQuizCardRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted


import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class LxpQuizCardViewModel @Inject constructor(
    internal val quizCardRepository: IQuizCardRepository,
    internal val appAnalytics: AppAnalytics
) : ViewModel() {

    internal val logTag = "LxpQuizCardViewModel-----------------"


    private val selectedIndexFlow = MutableStateFlow(0)
    val selectedIndex = selectedIndexFlow
    private val showContinueFlow = MutableStateFlow(false)
    internal val cardActionFlow = MutableStateFlow<Resource<CardAction>?>(null)
    val cardAction = cardActionFlow.asStateFlow()
    internal val quizStateFlow = MutableStateFlow(LxpQuizCardData())
    val quizState = quizStateFlow.asStateFlow()
    @JvmField
    val cardStatesFlow = MutableStateFlow<HashMap<Long, AnswerState>>(hashMapOf())
    private val isCompletedFlow = MutableStateFlow<Boolean>(false)
    val isCompleted = isCompletedFlow.asStateFlow()
    /**
     * Sharing starts eagerly, so uiState.value is kept current from construction and can be read
     * by selectCard and onNextClick without a collector.
     */
    val uiState: StateFlow<LxpQuizPlayerUiState> = combine(
        quizState, selectedIndex, cardStatesFlow
    ) { quizState, selectedIndex, cardStates ->
        LxpQuizPlayerUiState(
            isMandatory = quizState.quiz?.mandatory ?: false,
            isInReviewMode = quizState.cardAction == CardAction.ReviewQuiz,
            questionList = quizState.quiz?.quizQuestions ?: emptyList(),
            selectedAnswerOptionMap = cardStates,
            currentQuestionIndex = selectedIndex,
            totalQuestionCount = quizState.quiz?.quizQuestions?.size ?: 0,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = LxpQuizPlayerUiState()
    )

    fun hasCompletedCard(): Boolean {
        // True as soon as any one question has an answer.
        return cardStatesFlow.value.values.any { it.isAnswered }
    }
    var cardCount: Int = 0
    var smartCard: SmartCardModel? = null
    var selectedCardKey: String? =
        null
    var portalString: String? = null
    var quizTitle: String? = null

    fun selectCard(cardIndex: Int, showContinue: Boolean) {
        // An index outside 0 until the question count is ignored, so with no questions loaded no
        // card can be selected.
        if (cardIndex > -1 && cardIndex < uiState.value.totalQuestionCount) {
            // Choosing a card also leaves the summary, if it was showing.
            isCompletedFlow.value = false
            selectedIndexFlow.value = cardIndex
            showContinueFlow.value = showContinue
        }
    }


    /**
     * The quiz the detail screen handed over (LXPDetailFragment.openQuiz fills [QuizViewModel]): its quiz, the card
     * action that opened it, the language, the answers (a review's earlier attempts preselected) and the position.
     */
    fun initialize(session: QuizViewModel) {
        val data = session.quizData.value
        smartCard = session.smartCard
        selectedCardKey = session.navigationSource
        quizTitle = session.smartCard?.title
        // cardCount comes from the session and is kept apart from uiState's totalQuestionCount,
        // which counts the loaded questions.
        cardCount = session.totalQuestions
        // This clears any result left by an earlier quiz, so collectors of cardAction do not see
        // it.
        cardActionFlow.value = null
        isCompletedFlow.value = false
        quizStateFlow.value = LxpQuizCardData(data?.quizDetails, data?.cardAction, data?.languageCode)
        val states = HashMap<Long, AnswerState>()
        // Answers with a null question id are dropped, since the map is keyed by non-null ids.
        session.selectedAnswers.value.forEach { (id, state) -> if (id != null) states[id] = state }
        cardStatesFlow.value = states
        selectedIndexFlow.value = session.currentQuestionIndex.value
    }

    /** An option picked: a single-choice question keeps only it, a multiple-choice one toggles it. */
    fun onOptionSelected(question: QuizApiModel.QuizQuestion, optionId: Long) {
        // In review mode the answers are read-only, so taps change nothing.
        if (uiState.value.isInReviewMode) return
        // A null isSingleChoice is treated as single choice.
        if (question.isSingleChoice != false) {
            StateMapUpdater(this).invoke(question.id, optionId)
            return
        }
        val current = cardStatesFlow.value[question.id]?.selectedIds ?: emptySet()
        val selected: MutableSet<Long> = when {
            // With current {3, 5}, picking 5 gives {3} and picking 7 gives {3, 5, 7}.
            // LinkedHashSet keeps the order in which the options were picked.
            optionId in current -> LinkedHashSet(current - optionId)
            else -> LinkedHashSet(current + optionId)
        }
        val states = HashMap(cardStatesFlow.value)
        // Unticking the last option leaves an empty set, and the question then counts as
        // unanswered.
        states[question.id] = AnswerState(selected, selected.isNotEmpty())
        cardStatesFlow.value = states
    }

    /** Next past the last question shows the summary (answered / unanswered) before the submit. */
    fun onNextClick() {
        val index = selectedIndexFlow.value
        // With 4 questions at index 3, 3 + 1 < 4 is false, so the index stays at 3 and the
        // completed flag is set instead.
        if (index + 1 < uiState.value.totalQuestionCount) selectedIndexFlow.value = index + 1
        else isCompletedFlow.value = true
    }

    fun onPreviousClick() {
        // At the first question this does nothing.
        if (selectedIndexFlow.value > 0) selectedIndexFlow.value -= 1
    }

    /** Sends the answers (POST /api/v2/quizzes/{id}/answer); cardAction carries the result. */
    suspend fun submitQuiz() {
        SubmitQuizCoroutine(this).invoke()
    }
}
