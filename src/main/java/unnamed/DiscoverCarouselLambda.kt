package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

private class DiscoverCarouselLambda(
    private val owner: DiscoverViewModel,
    private val carousel: DiscoverCarousel,
) {
    /**
     * Each result is forwarded together with the carousel it belongs to.
     */
    suspend operator fun invoke(resource: Resource<Any?>) {
        owner.onCarouselResult(carousel, resource)
    }
}
