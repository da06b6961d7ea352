package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselCardType
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

class DiscoverCarouselRowBuilder(
    @JvmField val cardType: CarouselCardType,
    @JvmField val carousel: DiscoverCarousel,
) : (RowItemsScope) -> Unit {

    override fun invoke(scope: RowItemsScope) {
        val content = CarouselItemContent(cardType, carousel)
        // Each call adds exactly one item holding the wrapped carousel card content.
        RowItemsScope.addItem(scope, 8, null, ComposableContent(true, 360462004, content), 6)
    }
}
