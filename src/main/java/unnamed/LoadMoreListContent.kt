package unnamed

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Content of the list shown while a channel list refreshes: one loading row.
 */
class LoadMoreListContent : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { LoadingIndicator() }
    }
}
