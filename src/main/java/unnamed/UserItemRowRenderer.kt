/*
 * Draws one paged user row, followed by a divider unless the row is the last item.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.common.UserItemUiModel

@Composable
fun LazyItemScope.UserItemRowRenderer(
    items: LazyPagingItems<UserItemUiModel>,
    index: Int
) {
    // Reading from LazyPagingItems by index can trigger loading of more pages. A null placeholder
    // draws nothing, not even a divider.
    val item = items[index]
    if (item != null) {
        UserProfileRow(item)
        // Separator after every row except the last one
        if (index < items.itemCount - 1) {
            // With five items, indices 0 to 3 get a divider and index 4 does not.
            VerticalDivider(
                modifier = Modifier.padding(16.dp, 16.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.gray_separator_light)
            )
        }
    }
}
