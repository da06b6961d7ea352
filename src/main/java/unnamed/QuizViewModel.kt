package unnamed

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The quiz the smart-card detail opens (LXPDetailFragment.openQuiz fills it before it goes to the quiz player): the
 * card and its links, the answers per question, the session, the position and the result.
 */
class QuizViewModel @Inject constructor() : ViewModel() {
    var primaryLink: String? = null
    var secondaryLink: String? = null
    var smartCard: SmartCardModel? = null
    var navigationSource: String = ""
    var totalQuestions: Int = 0

    val selectedAnswers = MutableStateFlow<HashMap<Long?, AnswerState>>(hashMapOf())
    val quizData = MutableStateFlow<QuizSession?>(null)
    val currentQuestionIndex = MutableStateFlow(0)
    val isQuizSubmitted = MutableStateFlow(false)
    val quizResult = MutableStateFlow<QuizResult?>(null)
}
