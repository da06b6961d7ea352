package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds

class FeedsUpdateLambda2(private val repository: FeedCarouselViewModel, private val feeds: Feeds) :
    suspend (Resource<Feeds>) -> Unit {
    /**
     * Hands each feed result to the view model together with the feeds it was requested for.
     */
    override suspend fun invoke(result: Resource<Feeds>) {
        FeedCarouselViewModel.onFeedResult(repository, feeds, result)
    }
}
