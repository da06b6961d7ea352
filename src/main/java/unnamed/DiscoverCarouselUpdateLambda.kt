/*
 * Suspending callback that forwards each carousel fetch result to the discover view model,
 * together with the carousel it was created for.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import com.zalnovik.learning.repositories.lxp.DiscoverCarouselData

class DiscoverCarouselUpdateLambda(private val viewModel: DiscoverViewModel, private val carousel: DiscoverCarousel) :
    suspend (Resource<DiscoverCarouselData>) -> Unit {
    override suspend fun invoke(result: Resource<DiscoverCarouselData>) {
        viewModel.onCarouselResult(carousel, result)
    }
}
