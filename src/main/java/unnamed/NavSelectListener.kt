package unnamed

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType

/**
 * A feed chosen on the home screen: opens its "view all" list with the title, type and URL.
 */
class NavSelectListener(private val state: NavHostState, private val kind: Int) : (String, FeedType, String) -> Unit {
    override fun invoke(title: String, feedType: FeedType, url: String) {
        state.navController.navigate(HomeLxpToFeedViewAllDirections(title, feedType, url))
    }
}
