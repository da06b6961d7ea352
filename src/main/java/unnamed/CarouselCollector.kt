/*
 * Acts as a suspending collector that passes each Resource of carousel data, together with its
 * fixed carousel, to the view model's onCarouselResult.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import com.zalnovik.learning.repositories.lxp.DiscoverCarouselData

class CarouselCollector(
    private val vm: DiscoverViewModel,
    private val carousel: DiscoverCarousel
) : suspend (Resource<DiscoverCarouselData>) -> Unit {

    override suspend fun invoke(value: Resource<DiscoverCarouselData>) {
        vm.onCarouselResult(carousel, value)
    }
}
