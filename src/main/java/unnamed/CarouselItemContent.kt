/*
 * Renders the loading placeholder for one lazy-list carousel slot. The placeholder composable is
 * chosen from the card type given at construction and, for smart cards, from the carousel's design
 * string.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselCardType
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

class CarouselItemContent(
    private val cardType: CarouselCardType,
    private val carousel: DiscoverCarousel?
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        when(cardType) {
            CarouselCardType.SmartCard -> {
                // A null carousel makes this comparison false, so smart cards then get the
                // smart-card placeholder. Only the "defaultClick" design shows the provider
                // shimmer instead.
                if (carousel?.design == "defaultClick") {
                    ProviderShimmer()
                } else {
                    SmartCardPlaceholder(null)
                }
            }
            CarouselCardType.Channel -> {
                ChannelCardPlaceholder()
            }
            CarouselCardType.User -> {
                ProfileCardPlaceholder()
            }
            CarouselCardType.Provider -> {
                ProviderShimmer()
            }
            else -> {
                // Any card type not matched above also gets the smart-card placeholder.
                SmartCardPlaceholder(null)
            }
        }
    }
}
