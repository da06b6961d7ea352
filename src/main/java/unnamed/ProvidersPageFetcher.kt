/*
 * Fetches one page of providers for a carousel, using the page number and page index list held in
 * the view model's lazy loaders.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType

class ProvidersPageFetcher(private val viewModel: DiscoverViewModel, private val carouselApiType: CarouselApiType, private val filter: String) {

    suspend operator fun invoke(): Any? {
        val currentPageNo = viewModel.lazyCarouselLoader.value
        val pageIndexList = viewModel.lazyCarouselFetcher.value
        return viewModel.discoverRepository.getProvidersPagination(carouselApiType, filter, currentPageNo, pageIndexList)
    }

}
