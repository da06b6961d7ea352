package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

/**
 * Passes each emitted Resource to the view model, tagged with the carousel it belongs to.
 */
class CarouselCollector(
    private val vm: DiscoverViewModel,
    private val carousel: DiscoverCarousel
) : suspend (Resource<Any>) -> Unit {

    override suspend fun invoke(value: Resource<Any>) {
        vm.onCarouselResult(carousel, value)
    }
}
