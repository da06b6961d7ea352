package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction

/**
 * A quiz's result as the quiz player shows it; the detail screen sets the initial one when the card carries no quiz.
 */
data class QuizResult(
    val status: String,
    val label: String,
    val cardAction: CardAction,
) {
    companion object {
        const val INITIAL = "INITIAL"

        fun from(status: String, label: String, cardAction: CardAction) = QuizResult(status, label, cardAction)
    }
}
