/*
 * Renders one lazy-list row per index. It looks up the cached user item, builds the follow,
 * unfollow and open actions, and passes them with the current network flag to UserItem.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import kotlinx.coroutines.CoroutineScope

class UserItemsRenderer(private val items: Cache<UserItemUiModel>, private val actions: CarousalsViewAllViewModel, private val context: Context, private val viewModel: DiscoverViewModel, private val sourceId: String, private val scope: CoroutineScope, private val listener: SingleFlightLock, private val tag: String) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope2: LazyItemScope, index: Int) {
        // A null entry for the index renders nothing for that row.
        val userItem = items[index] ?: return
        val isNetworkConnected = actions.isNetworkConnected

        // remember keeps each action across recompositions and rebuilds it only when one of its
        // keys changes, so UserItem gets stable callbacks.
        val onFollow = remember(context, actions, viewModel, sourceId) {
            FollowUserAction(context, actions, viewModel, sourceId)
        }
        val onUnfollow = remember(context, actions, viewModel, sourceId) {
            UnfollowUserAction(context, actions, viewModel, sourceId)
        }
        val onOpen = remember(scope, listener, tag) {
            OpenUserAction(scope, listener, tag, 1)
        }

        UserItem(
            uiModel = userItem,
            isNetworkConnected = isNetworkConnected,
            onFollow = onFollow,
            onUnfollow = onUnfollow,
            onOpen = onOpen
        )
    }
}
