/*
 * Asks the view model to fetch the given discover carousel's data when the context reports an
 * available network; otherwise it returns without fetching.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import kotlinx.coroutines.CoroutineScope

class LoadDiscoverCarouselLambda(private val context: Context, private val discoverViewModel: DiscoverViewModel, private val carousel: DiscoverCarousel) {
    suspend fun invoke(scope: CoroutineScope) {
        val viewModel = discoverViewModel
        val discoverCarousel = carousel
        if (context.isNetworkAvailable()) {
            viewModel.fetchCarouselData(discoverCarousel)
        }
    }
}
