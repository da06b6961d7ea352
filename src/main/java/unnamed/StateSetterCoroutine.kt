package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel

/**
 * Coroutine body that stores each received value in [ChannelListViewModel.followedChannels].
 */
class StateSetterCoroutine(
    private val viewModel: ChannelListViewModel
) : suspend (PagingData<ChannelItemUiModel>) -> Unit {
    override suspend fun invoke(value: PagingData<ChannelItemUiModel>) {
        // Each emission replaces the previous value; nothing is merged.
        viewModel.followedChannels.value = value
    }
}
