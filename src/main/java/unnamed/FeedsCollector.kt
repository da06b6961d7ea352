/*
 * Forwards each feed carousel result to the owning view model's onFeedResult, tagged with the
 * feeds configuration it was collected for.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds
import com.zalnovik.learning.repositories.lxp.FeedCarouselData

class FeedsCollector(private val owner: FeedCarouselViewModel, private val feeds: Feeds) : suspend (Resource<FeedCarouselData>) -> Unit {
    override suspend fun invoke(result: Resource<FeedCarouselData>) {
        owner.onFeedResult(feeds, result)
    }



}
