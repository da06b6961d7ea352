/*
 * Suspending callback that hands each feed carousel result, paired with its feeds configuration,
 * to the feed carousel view model.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds
import com.zalnovik.learning.repositories.lxp.FeedCarouselData

class FeedCarouselResultLambda(private val repository: FeedCarouselViewModel, private val feeds: Feeds) :
    suspend (Resource<FeedCarouselData>) -> Unit {
    override suspend fun invoke(result: Resource<FeedCarouselData>) {
        repository.onFeedResult(feeds, result)
    }
}
