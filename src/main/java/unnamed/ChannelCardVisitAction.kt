package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelCardVisitRequest

/**
 * Reports a visit of the given channel card.
 */
suspend fun ChannelCardVisitAction(
    repository: ContentViewModel,
    cardId: Int,
    visitToken: String?
) {
    // A null visitToken is passed through unchanged into the request.
    val req = ChannelCardVisitRequest(visitToken)
    repository.channelRepository.channelCardVisit(cardId, req)
}
