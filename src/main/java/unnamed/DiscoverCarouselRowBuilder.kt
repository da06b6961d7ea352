/*
 * Acts as a LazyListScope callback that adds one item showing CarouselItemContent for the given
 * card type and a carousel that may be null.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselCardType
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

class DiscoverCarouselRowBuilder(
    @JvmField val cardType: CarouselCardType,
    @JvmField val carousel: DiscoverCarousel?,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Built once per invoke and captured by the item lambda, so recomposing the item reuses
        // this object.
        val content = CarouselItemContent(cardType, carousel)
        scope.item { with(content) { Content(0) } }
    }
}
