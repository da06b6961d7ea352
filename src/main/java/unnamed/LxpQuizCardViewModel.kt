package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.lxp.IQuizCardRepository

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class LxpQuizCardViewModel @Inject constructor(
    private val quizCardRepository: IQuizCardRepository,
    private val appAnalytics: AppAnalytics
) : CloseableViewModel() {

    private val logTag = "LxpQuizCardViewModel-----------------"


    private val selectedIndexFlow = MutableStateFlow(0)
    val selectedIndex = selectedIndexFlow
    private val showContinueFlow = MutableStateFlow(false)
    private val cardActionFlow = MutableStateFlow<Resource<CardAction>?>(null)
    val cardAction = cardActionFlow.asStateFlow()
    private val quizStateFlow = MutableStateFlow(LxpQuizCardData())
    val quizState = quizStateFlow.asStateFlow()
    /**
     * uiState sees a change only when a new map is assigned. StateFlow drops a value equal to the
     * current one, so editing the map in place is never emitted.
     */
    private val cardStatesFlow = MutableStateFlow<HashMap<Long, AnswerState>>(hashMapOf())
    private val isCompletedFlow = MutableStateFlow<Boolean>(false)
    val isCompleted = isCompletedFlow.asStateFlow()
    /**
     * Until sharing starts this holds the default state. With no quiz, the question list is empty
     * and the count is 0.
     */
    val uiState: StateFlow<LxpQuizPlayerUiState> = combine(
        quizState, selectedIndex, cardStatesFlow
    ) { quizState, selectedIndex, cardStates ->
        LxpQuizPlayerUiState(
            mandatoryQuiz = quizState.quiz?.mandatory ?: false,
            reviewMode = quizState.cardAction == CardAction.ReviewQuiz,
            questions = quizState.quiz?.quizQuestions ?: emptyList(),
            cardStates = cardStates,
            selectedIndex = selectedIndex,
            totalQuestionCount = quizState.quiz?.quizQuestions?.size ?: 0,
        )
    }.stateIn(
        scope = viewModelScope,
        started = DefaultSharingStarted,
        initialValue = LxpQuizPlayerUiState()
    )

    fun hasCompletedCard(): Boolean {
        // This is true once any single card is answered, not all of them.
        return cardStatesFlow.value.values.any { it.isAnswered }
    }
    var cardCount: Int = 0
    var smartCard: SmartCardModel? = null
    var selectedCardKey: String? =
        null
    var portalString: String? = null
    var quizTitle: String? = null

    fun selectCard(cardIndex: Int, showContinue: Boolean) {
        // The bound is read from uiState, which reports 0 questions until a quiz is loaded. Until
        // then, and for any out-of-range index, the call changes nothing.
        if (cardIndex > -1 && cardIndex < uiState.value.totalQuestionCount) {
            // Choosing a card clears the completed flag before the new index is set.
            isCompletedFlow.value = false
            selectedIndexFlow.value = cardIndex
            showContinueFlow.value = showContinue
        }
    }


}
