/*
 * Implements the LazyListScope receiver-lambda type, so an instance can be passed wherever a lazy
 * list content block is expected. Invoking it registers one item per option and renders each one
 * through FilterListItemsRenderer, which is built from the same inputs.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import com.zalnovik.learning.models.filter.FilterBean
import com.zalnovik.learning.models.filter.FilterOptionsConfigBean
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Небольшой адаптер, который подставляет список options в items().
 */
class FilterListContent(
    private val items: List<FilterOptionBean>,
    private val labels: List<String>,
    private val optionsConfig: FilterOptionsConfigBean,
    private val filter: FilterBean,
    private val filterState: MutableStateFlow<FilterStateBean?>,
    private val uiState: MutableStateFlow<FilterUiStateModel>,
    private val onChange: (FilterListChange) -> Unit,
) : LazyListScope.() -> Unit {
    /**
     * The receiver of the function type becomes this explicit scope parameter.
     */
    override fun invoke(scope: LazyListScope) {
        val itemCount = items.size
        // One renderer is built per invoke and shared by every item. It is called with the item
        // scope and index.
        val itemContent = FilterListItemsRenderer(
            items = items,
            labels = labels,
            optionsConfig = optionsConfig,
            filter = filter,
            filterState = filterState,
            uiState = uiState,
            onChange = onChange,
        )
        // Indices run from 0 to items.size - 1; for example, three options give 0, 1 and 2. An
        // empty list adds no items.
        scope.items(itemCount) { index ->
            itemContent(this, index)
        }
    }
}
