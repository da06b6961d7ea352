/*
 * Callable object that binds one carousel to its view model and forwards each loaded resource,
 * with that carousel, to onCarouselResult.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import com.zalnovik.learning.repositories.lxp.DiscoverCarouselData

private class DiscoverCarouselLambda(
    private val owner: DiscoverViewModel,
    private val carousel: DiscoverCarousel,
) {
    suspend operator fun invoke(resource: Resource<DiscoverCarouselData>) {
        owner.onCarouselResult(carousel, resource)
    }
}
