package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.QuizApiModel

/**
 * The quiz the detail screen hands to the quiz player: the card's quiz, the card action that opened it (start,
 * review or retake) and the card's language.
 */
data class QuizSession(
    val quizDetails: QuizApiModel,
    val cardAction: CardAction,
    val languageCode: String,
)
