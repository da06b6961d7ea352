/*
 * Holds a shared lazy-list item lambda that renders only a LoadingIndicator.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableItemHolder {
    val itemContent: @Composable (LazyItemScope.() -> Unit) = {
        LoadingIndicator()
    }
}
