/*
 * Holds two strings and renders them through ProviderItem when invoked for a lazy list item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class TitledItemRenderer(val primaryText: String, val secondaryText: String) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ProviderItem(primaryText, secondaryText)
    }
}
