/*
 * Acts as the content lambda of a lazy list: invoked with a LazyListScope, it adds one item per
 * carousel, each rendered by CarouselSectionContent.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class LazyListContent2(
    val listModel: DiscoverViewModel,
    val context: Context,
    val stateHolder: ConversationRepository,
    val actions: ChannelCallbacks,
    val theme: ThemeState,
    val onItemClick: (ClickEvent) -> Unit,
    val heading: String,
) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyListScope: LazyListScope
    ) {
        // Carousels are read on each invocation, so the items reflect the view model's list at
        // that moment.
        val carousels = listModel.carousels
        lazyListScope.items(carousels) { carousel ->
            CarouselSectionContent(
                carousel, context, listModel,
                stateHolder, actions, theme, onItemClick, heading,
            )
        }
    }
}
