package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollApiModel

/**
 * The poll the detail screen hands to the poll player (PollCardViewModel.initialize): the card's poll, the card
 * action that opened it (take the poll, or view the responses) and the card's language.
 */
data class PollCardData(
    val poll: PollApiModel? = null,
    val cardAction: CardAction? = null,
    val languageCode: String? = null,
)
