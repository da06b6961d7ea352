package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

class SetStateValueAction(
    private val viewModel: ChannelListViewModel
) {
    suspend fun invoke(list: PagingHolder<ChannelItemUiModel>) {
        // Replaces the previous unfollowed-channels holder outright; nothing is merged.
        viewModel.unfollowedChannels.value = list
    }
}
