/*
 * Binds one Feeds value to a view model so that each feed Resource passed to invoke reaches
 * onFeedResult together with it.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds
import com.zalnovik.learning.repositories.lxp.FeedCarouselData

class FeedResultForwarder(val viewModel:FeedCarouselViewModel,val feeds:Feeds) {
	suspend operator fun invoke(it:Resource<FeedCarouselData>) {
	    viewModel.onFeedResult(feeds, it)
	}
}
