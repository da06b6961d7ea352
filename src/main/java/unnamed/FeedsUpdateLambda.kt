/*
 * Forwards each feed carousel result to the view model's onFeedResult, paired with the Feeds
 * configuration this instance was built with.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds
import com.zalnovik.learning.repositories.lxp.FeedCarouselData

internal class FeedsUpdateLambda(
    private val feedsHandler: FeedCarouselViewModel,
    private val feeds: Feeds
) {
    suspend operator fun invoke(item: Resource<FeedCarouselData>) {
        feedsHandler.onFeedResult(feeds, item)
    }
}
