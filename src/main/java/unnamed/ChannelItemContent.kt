/*
 * Renders one channel of a lazy list as a user-item row, mapping the channel at the given index to
 * a user-item model that is also what the click callback receives. An out-of-range index makes the
 * list lookup throw.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.Channel
import com.zalnovik.learning.models.lxp.detailviewmodel.mapChannelToUserItem

class ChannelItemContent(
    private val channels: List<Channel>,
    private val onClick: (UserItemUiModel) -> Unit
) {
    @Composable
    fun LazyItemScope.invoke(index:Int){
        UserItemRow(channels[index].mapChannelToUserItem(), { onClick(it) })
        // A divider follows every row but the last: with three channels, indices 0 and 1 get one,
        // index 2 does not.
        if (index < channels.size - 1) {
            VerticalDivider(
                modifier = Modifier.padding(vertical = 16.dp, horizontal = 16.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.gray_separator_light)
            )
        }
    }
}
