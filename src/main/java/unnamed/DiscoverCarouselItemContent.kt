/*
 * Renders one Discover carousel item and skips the work when the item is unchanged and Compose
 * allows skipping. The item's change bits are worked out first, then used both to decide on
 * skipping and to pass to ChannelCarouselItem.
 */
package unnamed

import android.content.Context

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import androidx.compose.runtime.Composer

class DiscoverCarouselItemContent(
    val viewModel: DiscoverViewModel,
    val actions: ChannelCallbacks,
    val navigation: SingleFlightLock,
    val context: Context,
    val carousel: DiscoverCarousel
) : Function3<ChannelItemUiModel, Composer, Int, Unit> {

    override fun invoke(item: ChannelItemUiModel, composer: Composer, changed: Int) {
        // Change-tracking flags for the item argument
        var flags = changed
        // Zero under mask 6 means the caller sent no status for the item. composer.changed then
        // compares the item with the value stored from the last composition and adds 4 if it
        // differs or 2 if it is the same.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(item)) 4 else 2
        }
        // Skipping needs the masked bits to equal exactly 18. For example, flags 18 (an unchanged
        // item's 2 plus 16) skips while composer.skipping is true. Flags 20 masks to 16, not 18,
        // so the item is composed again.
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the item's bits, under mask 0xe, are passed on to the child call.
            ChannelCarouselItem(
                   item,
                   carousel,
                   viewModel,
                   actions,
                   context,
                   navigation,
                   composer,
                   flags and 0xe
            )
        }
    }

}
