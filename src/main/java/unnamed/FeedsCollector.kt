package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds

/**
 * Tags each collected result with the feed it belongs to before handing it to the owner.
 */
class FeedsCollector(private val owner: FeedCarouselViewModel, private val feeds: Feeds) : suspend (Resource<*>) -> Unit {
    override suspend fun invoke(result: Resource<*>) {
        owner.onFeedResult(feeds, result)
    }



}
