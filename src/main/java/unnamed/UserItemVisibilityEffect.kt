/*
 * Refreshes the paged user items only when the visibility flag is true at call time; otherwise
 * does nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.models.lxp.common.UserItemUiModel

suspend fun UserItemVisibilityEffect(
    userItems: LazyPagingItems<UserItemUiModel>,
    visible: MutableState<Boolean>
) {
    if (visible.value) {
        userItems.refresh()
    }
}
