/*
 * Holds the available carousel sort options and the selected one, which is none by default.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

data class CustomSortingState(
    val channelSortingList: List<DiscoverCarousel> = emptyList(),
    val selectedSort: DiscoverCarousel? = null
)
