/*
 * Compose helper that shows one group per lazy-list item as a user name label, then a vertical
 * divider unless the item is the last group.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.VerticalDivider
import androidx.compose.ui.res.colorResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.Group
import com.zalnovik.learning.models.lxp.detailviewmodel.mapTeamToUserItem

class GroupItemContent(private val groups: List<Group>) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must be inside groups, because it is read directly.
        UserNameLabel(groups[index].mapTeamToUserItem())
        // With three groups, indices 0 and 1 get a divider and index 2 does not.
        if (index < groups.size - 1) {
            VerticalDivider(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                thickness = 1.dp,
                color = colorResource(R.color.gray_separator_light)
            )
        }
    }

}
