/*
 * Coroutine body that loads the configured feed through the carousel view model. When
 * isNetworkAvailable reports no network, nothing is loaded; the scope argument is unused.
 */
package unnamed

import android.content.Context

import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds

import kotlinx.coroutines.CoroutineScope

class GalaxyFeedsSync(
    private val appContext: Context,
    private val repository: FeedCarouselViewModel,
    private val configuration: Feeds
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isNetworkAvailable(appContext)) {
            repository.loadFeed(configuration)
        }
    }
}
