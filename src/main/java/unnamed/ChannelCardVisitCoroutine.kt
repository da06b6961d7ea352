package unnamed

import com.zalnovik.learning.models.lxp.channel.ChannelCardVisitRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that reports a visit of a channel card.
 */
class ChannelCardVisitCoroutine(
    private val viewModel: ChannelDetailViewModel,
    private val channelId: Int,
    private val cardId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from the repository call propagates to the caller's scope.
        viewModel.repository.channelCardVisit(channelId, ChannelCardVisitRequest(cardId))
    }
}
