/*
 * Renders one provider item with ProviderCarouselItem, and skips recomposition when the item is
 * unchanged and the composer allows skipping.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel

class ProviderItemRenderer2(
    private val actions: ChannelCallbacks,
    private val context: Context,
    private val navigator: ConversationRepository
):  (ProviderItemUiModel, ComposeContext, Int) -> Unit {
    override fun invoke(item: ProviderItemUiModel, composer: ComposeContext, changed: Int) {
        var dirty = changed
        // Record whether the item changed unless the caller already did
        if ((dirty and 6) == 0) {
            // Within the item's bits, 4 marks a changed item and 2 an unchanged one.
            dirty = dirty or if (composer.changed(item)) 4 else 2
        }
        // 0x13 keeps the item bits plus bits 1 and 16; for example, changed 16 with an unchanged
        // item gives 18, so the group is skipped.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only bits 2 to 8 of dirty are forwarded, which carry the item's change state.
            ProviderCarouselItem(
                item,
                actions,
                context,
                navigator,
                composer,
                dirty and 0xe
            )
        }
    }
}
