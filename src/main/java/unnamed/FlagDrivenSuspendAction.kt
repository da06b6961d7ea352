/*
 * Reloads a paged user list when the flag is true: a full refresh if no items are loaded,
 * otherwise a retry; null or false does nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.models.lxp.common.UserItemUiModel

class FlagDrivenSuspendAction(
    private val state: LazyPagingItems<UserItemUiModel>,
    private val flow: MutableState<Boolean?>,
) {

    suspend operator fun invoke() {
        if (flow.value == true) {
            val value = state.itemCount
            if (value == 0) {
                state.refresh()
            } else {
                state.retry()
            }
        }
    }
}
