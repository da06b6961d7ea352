/*
 * Stores each paging data value it receives as the view model's unfollowed channels, replacing the
 * previous value.
 */
package unnamed

import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel

class SetStateValueAction(
    private val viewModel: ChannelListViewModel
) {
    suspend fun invoke(list: PagingData<ChannelItemUiModel>) {
        viewModel.unfollowedChannels.value = list
    }
}
