/*
 * Reloads the paging items only while expanded is true: a full refresh if nothing has loaded yet,
 * otherwise a retry of failed loads.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.paging.compose.LazyPagingItems

class PagerCollectLambda(
    val pager: LazyPagingItems<ChannelItemUiModel>,
    val expanded: MutableState<Boolean?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (expanded.value == true) {
            if (pager.itemCount == 0) {
                pager.refresh()
            } else {
                pager.retry()
            }
        }
    }
}
