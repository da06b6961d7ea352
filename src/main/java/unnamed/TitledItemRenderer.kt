package unnamed

import androidx.compose.runtime.Composable

internal class TitledItemRenderer(val primaryText: String, val secondaryText: String) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // The item scope is unused; the output depends only on the two texts.
        ProviderItem(primaryText, secondaryText)
    }
}
