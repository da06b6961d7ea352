/*
 * Loads the home-screen feed carousels and publishes each feed's latest Resource to the screen as
 * one map keyed by feed. reloadFeeds clears all state and starts loadFeed for each of the first
 * maxFeeds configured feeds, each in its own coroutine. loadFeed chooses the repository request by
 * feed type and hands results to onFeedResult. onFeedResult updates pendingFeeds and feedCache,
 * then publishes a copy of the cache through feedState. pendingFeeds makes loadFeed skip feeds
 * until reloadFeeds or retainSuccessfulFeeds resets it.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.UnreadNotificationCount
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.Feeds
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType
import com.zalnovik.learning.repositories.lxp.FeedCarouselData
import com.zalnovik.learning.repositories.lxp.IFeedsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class FeedCarouselViewModel @Inject constructor(
    private val feedRepository: IFeedsRepository,
    val networkUtilWrapper: NetworkUtilWrapper,
    val networkConnectivityLiveData: NetworkConnectivityLiveData,
    appAnalytics: AppAnalytics
) : ViewModel() {

    /**
     * Logs the learner-home view event once, each time the view model is created.
     */
    init {
        appAnalytics.logOnlineAmplitudeEvent(
            AppAnalytics.AmplitudeEventType.VIEW_MOBILE_LEARNER_HOME,
            AmplitudeEventTracker()
        )
    }
    /** The home badge's unread count (ResultObserver): Compose state, so the badge shows each new count. */
    var unreadCount: UnreadNotificationCount? by androidx.compose.runtime.mutableStateOf(null)

    /**
     * reloadFeeds resets this to false.
     */
    var loaded = false

    /**
     * The feeds the organization shows on the home screen, as the galaxy configuration lists them.
     */
    val defaultFeeds: StateFlow<List<Feeds>> = MutableStateFlow(GalaxyConfigHelper.config?.feeds.orEmpty())

    /**
     * Connectivity as the screen reads it; null until the first value arrives.
     */
    val networkConnectivity: StateFlow<Boolean?> =
        networkConnectivityLiveData.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * reloadFeeds loads only this many feeds from the start of defaultFeeds; with six configured
     * feeds, the fifth and sixth are never requested by it.
     */
    private val maxFeeds = 4
    /**
     * Feeds that loadFeed skips: those that reported LOADING or ERROR, plus the successes kept by
     * retainSuccessfulFeeds.
     */
    private val pendingFeeds = mutableSetOf<Feeds>()
    /**
     * Latest resource per feed; a concurrent map, since results arrive from several feed
     * coroutines.
     */
    private val feedCache = ConcurrentHashMap<Feeds, Resource<FeedCarouselData>>()
    private val _feedState = MutableStateFlow<Map<Feeds, Resource<FeedCarouselData>>>(emptyMap())
    val feedState: StateFlow<Map<Feeds, Resource<FeedCarouselData>>> = _feedState.asStateFlow()
    /**
     * Exposes the mutable flow inside the module, so other code can set the published map
     * directly.
     */
    internal val feedStateFlow get() = _feedState

    internal fun onFeedResult(feeds: Feeds, resource: Resource<FeedCarouselData>) {
        when (resource.status) {
            ResultStatus.ERROR -> {
                pendingFeeds.add(feeds)
                // A failed feed is dropped from the map rather than shown as an error, and it
                // stays pending until a reset.
                feedCache.remove(feeds)
            }
            // A success replaces the cached LOADING entry but does not add the feed to
            // pendingFeeds.
            ResultStatus.SUCCESS -> feedCache[feeds] = resource
            ResultStatus.LOADING -> {
                pendingFeeds.add(feeds)
                feedCache[feeds] = resource
            }
        }
        // Publishes a snapshot, so collectors hold a plain map rather than the live concurrent
        // one.
        _feedState.value = feedCache.toMap()
    }

    /**
     * Suspends while the repository flow is collected and returns once that flow completes;
     * collectLatest cancels work for a previous value when a newer one arrives.
     */
    internal suspend fun loadFeed(feed: Feeds) {
        val feedType = feed.feedType
        // Feeds that were already requested are skipped
        val isPending = pendingFeeds.contains(feed)
        if (isPending) return
        when (feedType) {
            // Every request asks for the first page of ten items.
            FeedType.TodayUserLearning -> feedRepository.getFeedList(feedType, limit = 10, offset = 0)
                .collectLatest(FeedsCollector(this, feed))
            FeedType.TeamLearning -> feedRepository.getFeedList(feedType, limit = 10, offset = 0)
                .collectLatest(FeedCarouselResultLambda(this, feed))
            FeedType.Featured -> feedRepository.getFeedList(feedType, limit = 10, offset = 0)
                .collectLatest {
                    onFeedResult(feed, it)
                }
            FeedType.MyAssignment -> feedRepository.getFeedList(feedType, limit = 10, offset = 0)
                .collectLatest {
                    onFeedResult(feed, it)
                }
            FeedType.Custom -> {
                // A custom feed without a url returns at once, and is neither requested nor marked
                // pending.
                val url = feed.url ?: return
                feedRepository.getFeedList(feedType, feedUrl = url, limit = 10, offset = 0).collectLatest {
                    onFeedResult(feed, it)
                }
            }
            else -> Unit
        }
    }

    fun reloadFeeds() {
        feedCache.clear()
        _feedState.value = feedCache.toMap()
        // Clearing pending lets every feed load again; the empty map is published first, so the
        // screen drops the old carousels.
        pendingFeeds.clear()
        loaded = false
        // Each feed gets its own coroutine, so a slow feed does not hold back the others.
        defaultFeeds.value.take(maxFeeds).forEach { feed ->
            viewModelScope.launch { loadFeed(feed) }
        }
    }

    /**
     * Example: if A succeeded, B failed (so it has no cache entry) and C is loading, then pending
     * and cache both become {A}. A later loadFeed then requests B and C again but skips A.
     */
    fun retainSuccessfulFeeds() {
        val successFeeds = feedCache.filterValues { it.status == ResultStatus.SUCCESS }
        pendingFeeds.clear()
        pendingFeeds.addAll(successFeeds.keys)
        feedCache.clear()
        feedCache.putAll(successFeeds)
        _feedState.value = successFeeds
    }

    /**
     * Puts a card that came back from its detail screen into the feeds that show it.
     */
    fun handleStartItemWithPlayBtnUpdates(smartCard: SmartCardModel) {
        viewModelScope.launch { SmartCardUpdateLambda(smartCard, this@FeedCarouselViewModel)() }
    }
}
