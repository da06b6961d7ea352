/*
 * Builds content for a ContentHost: every constructor value goes into a FilterItemsRenderer, which
 * is bound with the host's defaults for the column count. While the paging source is appending a
 * further page, the shared item content from ButtonSlots is bound after it as an extra slot.
 */
package unnamed

import com.zalnovik.learning.models.filter.FilterBean
import com.zalnovik.learning.models.filter.FilterOptionsConfigBean
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.paging.compose.LazyPagingItems

public class FilterListContent2(
    val columnCount: Int,
    val uiState: LazyPagingItems<*>,
    val filterBean: FilterBean,
    val optionsConfig: FilterOptionsConfigBean,
    val items: List<*>,
    val onSelect: (Any?) -> Any?,
    val selectionFlow: MutableStateFlow<*>,
    val resultFlow: MutableStateFlow<*>,
) : Function1<ContentHost, Unit> {

    override fun invoke(scope: ContentHost) {
        val k = columnCount
        val renderer = FilterItemsRenderer(
            k,
            uiState,
            filterBean,
            optionsConfig,
            items,
            onSelect,
            selectionFlow,
            resultFlow,
        )

        ContentHost.bindContentWithDefaults(
            host = scope,
            columnCount = k,
            content = renderer,
        )

        val state = uiState.loadStates()
        // Only the append state is checked, so a refresh or prepend in progress adds no extra
        // slot.
        if (state.append == LoadStateLoading) {
            scope.bindContent(ButtonSlots.itemContent)
        }
    }
}
