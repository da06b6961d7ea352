package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import com.zalnovik.learning.repositories.lxp.DiscoverCarouselData
import androidx.lifecycle.viewModelScope

private fun carouselRefreshCoroutine(
        viewModelScope: DiscoverViewModel,
        repo: DiscoverCarousel,
        action: Resource<DiscoverCarouselData>
) {
    // All handling of the Resource result lives in onCarouselResult.
    viewModelScope.onCarouselResult(repo, action)
}
