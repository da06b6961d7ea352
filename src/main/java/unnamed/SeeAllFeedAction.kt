package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds

/**
 * "View all" of a home feed: opens the feed's own list with its title, type and (custom) URL.
 */
class SeeAllFeedAction(
    private val context: Context,
    private val navController: NavHostState,
    private val mainMenuType: String,
    private val feedType: Feeds
) : () -> Unit {
    override fun invoke() {
        navController.navController.navigate(
            HomeLxpToFeedViewAllDirections(mainMenuType, feedType.feedType, feedType.url)
        )
    }
}
