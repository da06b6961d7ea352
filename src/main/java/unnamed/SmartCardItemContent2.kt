/*
 * Draws one row of a paged smart-card list: it fetches the item at the given index and renders it
 * with the host's user and the click callback.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems

class SmartCardItemContent2(
    val items: LazyPagingItems<SmartCardModel>,
    val host: ContentViewModel,
    val onCardClick: (SmartCardModel) -> Unit) : (ListItemScope, Int, Composer, Int) -> Unit {


    override fun invoke(scope: ListItemScope, index: Int, composer: Composer, changed: Int) {
        // Skip the item when its index has not changed since the last composition.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // get returns null for placeholders that are not yet loaded, and then nothing is
            // emitted.
            items.get(index)?.let {
                ModifierHelpers.SmartCard(0L, it, true, false, this@SmartCardItemContent2.host.user, onCardClick, composer, 384, 25)
            }
        }
    }
}
