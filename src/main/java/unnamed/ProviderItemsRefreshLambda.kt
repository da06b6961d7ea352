/*
 * Refreshes the paging items when invoked, but only while the shared boolean state is true;
 * otherwise a call does nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel

class ProviderItemsRefreshLambda(private val target: LazyPagingItems<ProviderItemUiModel>, private val condition: MutableState<Boolean>) {
    operator fun invoke() {
        if (condition.value) target.refresh()
    }
}
