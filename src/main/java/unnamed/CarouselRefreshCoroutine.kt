package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

private fun carouselRefreshCoroutine(
        viewModelScope: DiscoverViewModel,
        repo: DiscoverCarousel,
        action: Resource2<Unit>
) {
    // All handling of the Resource2 result lives in onCarouselResult.
    DiscoverViewModel.onCarouselResult(viewModelScope, repo, action)
}
