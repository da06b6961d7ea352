package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds

internal class FeedsUpdateLambda(
    private val feedsHandler: FeedCarouselViewModel,
    private val feeds: Feeds
) {
    /**
     * Passes each result on, paired with the feeds it belongs to.
     */
    suspend operator fun invoke(item: Resource<*>) {
        feedsHandler.onFeedResult(feeds, item)
    }
}
