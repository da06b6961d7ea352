package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds
import com.zalnovik.learning.repositories.lxp.FeedCarouselData

/**
 * The home feeds in the order the organization lists them: a shimmer while a feed loads, its
 * carousel once it has cards. A failed feed is not in the map and shows nothing.
 */
class HomeFeedItems(
    private val viewModel: FeedCarouselViewModel,
    private val user: User,
    private val context: Context,
    private val feedList: Map<Feeds, Resource<FeedCarouselData>>,
    private val navigation: NavHostState,
    private val onClick: (SmartCardModel) -> Unit,
    private val isRefreshing: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val feeds = viewModel.defaultFeeds.value.filter { feedList.containsKey(it) }
        scope.items(feeds.size) { index ->
            val feed = feeds[index]
            val resource = feedList[feed]
            when (resource?.status) {
                ResultStatus.LOADING -> renderLoadingIndicator()
                ResultStatus.SUCCESS -> {
                    val items = (resource.data as? FeedCarouselData.FeedItemUiModelValue)?.items.orEmpty()
                    renderFeedCarousel(viewModel, user, feed, items, navigation, onClick)
                }
                else -> Unit
            }
        }
        // Loading has finished once no requested feed is still loading.
        val finished = feedList.values.none { it.status == ResultStatus.LOADING }
        scope.item {
            SideEffect { isRefreshing.value = finished }
        }
    }
}
