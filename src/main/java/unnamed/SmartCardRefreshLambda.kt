/*
 * A suspend effect that refreshes the paged smart-card items only while the refresh flag is true;
 * it reads the flag without resetting it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.CoroutineScope

class SmartCardRefreshLambda(
    val items: LazyPagingItems<SmartCardModel>,
    val refreshRequested: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (refreshRequested.value) {
            items.refresh()
        }
    }
}
