/*
 * Holds a poll card's data: the poll, the card action that launches it (StartPoll unless given),
 * and a language.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollApiModel

data class LxpPollCardData(
    val poll: PollApiModel? = null,
    val cardActionResponsibleForPollLaunch: CardAction? = CardAction.StartPoll,
    val language: String? = null
)
