/*
 * Composable item body that draws tabsPager with the stored items and state and ignores the
 * LazyItemScope it receives.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class StickyHeaderContent(val items: ArrayList<Any>, val content: CarouselItemState) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        tabsPager(items, content)
    }
}
