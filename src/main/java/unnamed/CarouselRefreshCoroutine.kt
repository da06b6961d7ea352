package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import androidx.lifecycle.viewModelScope

private fun carouselRefreshCoroutine(
        viewModelScope: DiscoverViewModel,
        repo: DiscoverCarousel,
        action: Resource<Unit>
) {
    // All handling of the Resource result lives in onCarouselResult.
    DiscoverViewModel.onCarouselResult(viewModelScope, repo, action)
}
