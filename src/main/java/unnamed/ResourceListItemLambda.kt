/*
 * Renders one indexed entry of a resource list, placing spacers around it and delegating the entry
 * itself to SkillResourceUi with the current user and listener.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.models.skills.ResourceResponse
import okhttp3.HttpUrl

class ResourceListItemLambda(
    val resources: List<ResourceResponse.Data.ResourceModel>,
    val urlBuilder: HttpUrl.Builder,
    val actions: NavHolder,
    val userState: SkillDetailsViewModel,
    val listener: SkillsDashboardViewModel,
    val items: List<Any>
) {
    @Composable
    operator fun LazyIndexedItemScope.invoke(
        index: Int
    ) {
        // index must lie within resources, or this throws IndexOutOfBoundsException.
        val resource = resources[index]
        // The first entry gets a 24dp leading spacer; every later entry gets a 12dp gap.
        if (index == 0) {
            Spacer(modifier = Modifier.padding(start = 24.dp))
        } else {
            Spacer(modifier = Modifier.padding(start = 12.dp))
        }
        SkillResourceUi.renderResourceItem(
            resource = resource,
            urlBuilder = urlBuilder,
            actions = actions,
            user = userState.user,
            listener = listener
        )
        // The trailing spacer is checked against items, not resources. With 5 items, only index 4
        // gets it.
        if (index == items.size - 1) {
            Spacer(
                modifier = Modifier.padding(start = 24.dp)
            )
        }
    }
}
