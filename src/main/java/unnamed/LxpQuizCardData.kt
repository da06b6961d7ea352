package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.QuizApiModel

/**
 * The quiz the player shows (in no file; written from LxpQuizCardViewModel and SubmitQuizCoroutine): the card's
 * quiz, the card action that opened it (start, retake or review) and the card's language.
 */
data class LxpQuizCardData(
    val quiz: QuizApiModel? = null,
    val cardAction: CardAction? = null,
    val language: String? = null,
)
