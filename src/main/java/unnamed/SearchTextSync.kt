/*
 * When the refresh flag is true, moves the typed query into searchKeyword and then reloads or
 * retries the paged smart cards.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SearchTextSync(
    private val viewModel: MyLearningViewModel,
    private val cardState: LazyPagingItems<SmartCardModel>,
    private val showFlag: State<Boolean?>
) {
    suspend fun sync() {
        if (showFlag.value == true) {
            val queryInputView = viewModel.queryInputView
            val textLength = queryInputView.value.length
            val keyword = viewModel.searchKeyword
            // Example: "ab" or "" is copied, but a single letter "a" is not; a lone space passes
            // the blank check.
            if (textLength > 1) {
                keyword.value = queryInputView.value
            }
            if (queryInputView.value.isBlank()) {
                keyword.value = queryInputView.value
            }

            // An empty, idle list is refreshed from scratch, while otherwise retry repeats only
            // failed loads.
            val hasFlag = (cardState.itemCount == 0 && cardState.loadState.isIdle)

            if (hasFlag) {
                cardState.refresh()
            } else {
                cardState.retry()
            }
        }
    }
}
