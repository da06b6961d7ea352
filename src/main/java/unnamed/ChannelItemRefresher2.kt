package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import kotlinx.coroutines.CoroutineScope
import androidx.paging.compose.LazyPagingItems

/**
 * Refreshes the channel items while the given flag is set.
 */
class ChannelItemRefresher2(
    private val channel: LazyPagingItems<ChannelItemUiModel>,
    private val isActive: ValueState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, and the flag is checked once per call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // refresh only while the flag is set
        if (isActive.value) {
            channel.refresh()
        }
    }
}
