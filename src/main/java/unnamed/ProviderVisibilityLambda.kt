/*
 * While the flag is set, reloads the provider paging list: refresh when empty, otherwise retry.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel

class ProviderVisibilityLambda(
    val items: LazyPagingItems<ProviderItemUiModel>,
    val isActiveFlow: MutableState<Boolean>
) {
    fun update() {
        if (isActiveFlow.value == true) {
            // With no items loaded, a full refresh starts over instead of retrying.
            if (items.itemCount == 0) {
                items.refresh()
            } else {
                items.retry()
            }
        }
    }
}
