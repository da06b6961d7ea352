/*
 * Loads the configured discover carousels and publishes each one's result as a snapshot map. The
 * carousel list is fixed at construction: it is sorted by index and filtered to the user's teams.
 * refresh and fetchCarouselData hand each carousel to a repository flow chosen by apiEndpointType.
 * Every emission passes through onCarouselResult, which updates carouselResults and
 * loadedCarousels and then pushes a copy into _results. Going offline sets ignoreResults, which
 * stops LOADING entries from being stored until a SUCCESS or ERROR arrives. Channel follow toggles
 * report through channelsState and patch matching channels in every carousel through replaceItems.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import java.util.Locale
import timber.log.Timber
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import com.zalnovik.learning.repositories.lxp.DiscoverCarouselData
import com.zalnovik.learning.repositories.lxp.IDiscoverRepository
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("CyclomaticComplexMethod", "CognitiveComplexMethod", "LargeClass")
class DiscoverViewModel @Inject constructor(
    val user: User,
    internal val repository: IDiscoverRepository,
    val networkConnectivityLiveData: NetworkConnectivityLiveData,
    val appAnalytics: AppAnalytics,
) :
    ViewModel() {

    var isDataLoading = false
    /**
     * Set by ignoreResults() and cleared by any SUCCESS or ERROR in onCarouselResult; while it is
     * true, LOADING emissions are not stored.
     */
    internal var ignoreResults = false
    var hasLoaded = false

    /**
     * Written only by toggleChannel: Loading, then Error with the message or Success with the
     * updated channel.
     */
    val channelsState = MutableStateFlow<UiState<ChannelItemUiModel>>(UiState.None)
    val influencersState = MutableStateFlow<UiState<UserItemUiModel>>(UiState.None)

    /**
     * Read once when the view model is built, so later config changes do not reach this instance.
     */
    val galaxyConfiguration: GalaxyConfiguration? = GalaxyConfigHelper.config

    /**
     * Keeps a carousel if it lists no team ids or shares at least one with the config's teamIds,
     * and keeps the sorted order. For example, with user teams [7], carousels with teams [3, 7] or
     * none are kept and [5] is dropped. A missing config gives an empty list.
     */
    val carousels: List<DiscoverCarousel> = ArrayList<DiscoverCarousel>().also {
        val carousels = galaxyConfiguration?.discoverCarousels?.sortedWith(CarouselIndexComparator<DiscoverCarousel>())
            ?: listOf()
        val userTeamIds = galaxyConfiguration?.teamIds ?: listOf()

        for (carousel in carousels) {
            if (carousel.teamIds.isNullOrEmpty()) {
                it.add(carousel)
            } else {
                // Check if this carousel shares any team IDs with the user
                for (teamId in carousel.teamIds) {
                    if (userTeamIds.contains(teamId.value)) {
                        it.add(carousel)
                        // Stops at the first match, so a carousel is added only once even when
                        // several of its team ids match.
                        break
                    }
                }
            }
        }
    }

    /**
     * Read lazily from the device locale the first time featured providers are fetched; later
     * locale changes are not picked up.
     */
    private val language by lazy { Locale.getDefault().language }
    /**
     * Config team ids as Ints, or an empty array when the config or its list is null; sent with
     * featured-provider requests.
     */
    private val teamIds: Array<Int?> by lazy {
        galaxyConfiguration?.teamIds?.map { it.toInt() }?.toTypedArray<Int?>() ?: emptyArray()
    }

    /**
     * Carousels that have received a SUCCESS or ERROR; fetchCarouselData skips them until refresh
     * or retainSuccessfulResults rebuilds this set.
     */
    private val loadedCarousels: MutableSet<DiscoverCarousel> = mutableSetOf()
    /**
     * Working map of per-carousel results; each change is followed by publishing a toMap copy to
     * _results.
     */
    internal val carouselResults: ConcurrentHashMap<DiscoverCarousel, Resource<DiscoverCarouselData>> =
        ConcurrentHashMap()

    private val _results = MutableStateFlow<Map<DiscoverCarousel, Resource<DiscoverCarouselData>>>(
        emptyMap(),
    )
    val results: StateFlow<Map<DiscoverCarousel, Resource<DiscoverCarouselData>>> =
        _results.asStateFlow()
    internal val resultsFlow get() = _results

    /**
     * Tries, in order, the translation for the config profile's language, then label, then
     * defaultLabel; blank values count as missing. For example, with language "fr", languages
     * {"fr": ""} and label "Top", the result is "Top".
     */
    fun getCarouselLabel(discoverCarousel: DiscoverCarousel): String {
        val config = galaxyConfiguration

        val language = config?.profile?.language ?: ""
        val translationLabel = discoverCarousel.languages?.get(language)
        if (!translationLabel.isNullOrBlank()) {
            return translationLabel
        }

        val customLabel = discoverCarousel.label
        if (!customLabel.isNullOrBlank()) {
            return customLabel
        }

        val defaultLabel = discoverCarousel.defaultLabel
        if (!defaultLabel.isNullOrBlank()) {
            return defaultLabel
        }

        return ""
    }

    /**
     * Clears results and the loaded set so no carousel is skipped, and publishes the empty map
     * first so stale rows disappear. It then launches one coroutine per carousel, so a slow
     * carousel does not hold up the others.
     */
    fun refresh() {
        carouselResults.clear()
        _results.update { carouselResults.toMap() }
        loadedCarousels.clear()

        hasLoaded = false

        // Only the first four carousels, or all of them if there are fewer; the rest need their
        // own fetchCarouselData calls.
        val carouselsToLoad = carousels.take(4)
        for (carousel in carouselsToLoad) {
            viewModelScope.launch { fetchCarouselData(carousel) }
        }
    }

    /**
     * Keeps only SUCCESS entries and rebuilds loadedCarousels from them. Carousels that had an
     * ERROR or were still loading can therefore be fetched again later. carouselResults is
     * refilled in place because it is the same map instance the other methods use.
     */
    fun retainSuccessfulResults() {
        val currentMap = carouselResults
        val nextMap =
            LinkedHashMap<DiscoverCarousel, Resource<DiscoverCarouselData>>()

        for ((carousel, resource) in currentMap) {
            if (resource.status == ResultStatus.SUCCESS) {
                nextMap[carousel] = resource
            }
        }

        loadedCarousels.clear()
        loadedCarousels.addAll(nextMap.keys)

        currentMap.clear()
        currentMap.putAll(nextMap)

        _results.update { nextMap }
    }

    suspend fun fetchChannels(carousel: DiscoverCarousel) {
        // collectLatest suspends until the repository flow completes, cancelling any handling
        // still running for the previous emission.
        repository.getChannels().collectLatest(CarouselCollector(this, carousel))
    }

    suspend fun fetchCustomChannel(carousel: DiscoverCarousel, id: String) {
        repository.getCustomChannel(id)
            .collectLatest(DiscoverCarouselUpdateLambda(this, carousel))
    }

    private suspend fun fetchCustomSmartCard(carousel: DiscoverCarousel, id: String) {
        // Every emission, whatever its status, goes to onCarouselResult.
        repository.getCustomSmartCard(id).collectLatest { onCarouselResult(carousel, it) }
    }

    suspend fun fetchCustomUser(carousel: DiscoverCarousel, id: String) {
        repository.getCustomUser(id).collectLatest { onCarouselResult(carousel, it) }
    }

    private suspend fun fetchCustomProvider(carousel: DiscoverCarousel, id: String) {
        repository.getCustomProvider(id)
            .collectLatest { onCarouselResult(carousel, it) }
    }

    private suspend fun fetchFeaturedProviders(carousel: DiscoverCarousel) {
        repository.getFeaturedProviders(language, teamIds)
            .collectLatest { onCarouselResult(carousel, it) }
    }

    suspend fun fetchInfluencers(carousel: DiscoverCarousel) {
        repository.getInfluencers()
            .collectLatest { onCarouselResult(carousel, it) }
    }

    private suspend fun fetchTrendingCards(carousel: DiscoverCarousel) {
        val type = carousel.apiEndpointType
        // The carousel's own apiEndpointType tells the repository which trending kind to fetch.
        repository.getTrendingCards(type)
            .collectLatest { onCarouselResult(carousel, it) }
    }

    /**
     * SUCCESS stores the result and marks the carousel loaded. ERROR marks it loaded but removes
     * its entry, so it disappears and is not retried until refresh or retainSuccessfulResults.
     * LOADING is stored only when not ignoring, and then it overwrites any earlier success. Every
     * call publishes a fresh snapshot.
     */
    fun onCarouselResult(
        carousel: DiscoverCarousel,
        result: Resource<DiscoverCarouselData>,
    ) {
        when (result.status) {
            ResultStatus.SUCCESS -> {
                loadedCarousels.add(carousel)
                carouselResults[carousel] = result
                ignoreResults = false
            }

            ResultStatus.ERROR -> {
                loadedCarousels.add(carousel)
                try {
                    carouselResults.remove(carousel)
                } catch (e: Exception) {
                }
                ignoreResults = false
            }

            ResultStatus.LOADING -> {
                if (!ignoreResults) {
                    carouselResults[carousel] = result
                }
            }
        }

        _results.update { carouselResults.toMap() }
    }

    // Carousel ids may be Int, Long, Double or numeric String; anything else counts as 0
    private fun Any?.toLongId(): Long = when (this) {
        is Int -> this.toLong()
        is Long -> this
        is Double -> this.toLong()
        is String -> this.toLongOrNull() ?: 0L
        else -> 0L
    }

    /**
     * Returns at once for carousels already marked loaded; otherwise it suspends until the chosen
     * flow completes. Custom types turn the id into a string through toLongId: 42.0 becomes "42"
     * and "abc" becomes "0". Unlisted types do nothing and stay unloaded.
     */
    suspend fun fetchCarouselData(carousel: DiscoverCarousel) {
        if (loadedCarousels.contains(carousel)) {
            Timber.v("DiscoverDashboardViewModel::fetchDataForDiscoverCarousels::NO::${getCarouselLabel(carousel)}")
            return
        } else {
            Timber.v("DiscoverDashboardViewModel::fetchDataForDiscoverCarousels::YES::${getCarouselLabel(carousel)}")
        }

        when (carousel.apiEndpointType) {
            CarouselApiType.CustomSmartCard -> {
                fetchCustomSmartCard(carousel, carousel.id.toLongId().toString())
            }

            CarouselApiType.CustomChannel -> {
                fetchCustomChannel(carousel, carousel.id.toLongId().toString())
            }

            CarouselApiType.CustomUser ->
                fetchCustomUser(carousel, carousel.id.toLongId().toString())

            CarouselApiType.CustomProvider ->
                fetchCustomProvider(carousel, carousel.id.toLongId().toString())

            CarouselApiType.FeaturedProviders ->
                fetchFeaturedProviders(carousel)

            CarouselApiType.Channels ->
                fetchChannels(carousel)

            CarouselApiType.Influencers ->
                fetchInfluencers(carousel)

            CarouselApiType.TrendingSmartCards,
            CarouselApiType.TrendingPathway,
            CarouselApiType.TrendingJourney,
            CarouselApiType.TrendingVideo,
            ->
                fetchTrendingCards(carousel)

            else -> {
                /* no-op */
            }
        }
    }

    // ── What the discover screen reads and asks ───────────────────────

    /** The carousels' results, in the order they were configured. */
    val discoverState: StateFlow<Map<DiscoverCarousel, Resource<DiscoverCarouselData>>>
        get() = results

    /** Connectivity, as the cards' follow buttons and the screen's reload read it. */
    val networkConnectivity: NetworkConnectivityLiveData
        get() = networkConnectivityLiveData

    val currentUser: User
        get() = user

    /** Going offline: results still loading are dropped, loaded ones are kept. */
    fun ignoreResults() {
        // The flag is set before pruning, so LOADING emissions that arrive afterwards are not
        // added back.
        ignoreResults = true
        retainSuccessfulResults()
    }

    /**
     * A card changed on its detail screen replaces its copy in the carousels when its completion changed
     * (SmartCardSyncJob).
     */
    fun fetchCarouselData(smartCard: SmartCardModel) {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = SmartCardSyncJob(smartCard, this))
    }

    /** A channel followed or unfollowed elsewhere replaces its copies in the carousels. */
    fun fetchChannelData(channel: ChannelItemUiModel) {
        // Returns the same instance for carousels without this channel, so replaceItems leaves
        // them untouched.
        replaceItems { data ->
            if (data is DiscoverCarouselData.ChannelItemUiModelValue && data.items.any { it.id == channel.id })
                DiscoverCarouselData.ChannelItemUiModelValue(data.items.map { if (it.id == channel.id) channel else it })
            else data
        }
    }

    /**
     * Follow and unfollow both go to toggleChannel and differ only in the follow flag.
     */
    fun channelFollow(context: Context, carousel: DiscoverCarousel, item: ChannelItemUiModel) = toggleChannel(item, true)

    fun channelUnfollow(context: Context, carousel: DiscoverCarousel, item: ChannelItemUiModel) = toggleChannel(item, false)

    /**
     * A person of a carousel tapped: follows them, or unfollows one already followed, once online
     * (UserItemClickHandler); the carousel then loads again (ToggleFollowUserLambda).
     */
    fun userClick(context: Context, carousel: DiscoverCarousel, item: UserItemUiModel) = UserItemClickHandler(context, this, carousel).invoke(item)

    /**
     * Handled exactly like userClick.
     */
    fun userMoreClick(context: Context, carousel: DiscoverCarousel, item: UserItemUiModel) = UserItemClickHandler(context, this, carousel).invoke(item)

    /** Follows (follow true) or unfollows a carousel's person, then reloads the carousel (ToggleFollowUserLambda). */
    suspend fun userFollowUnFollowToggle(user: UserItemUiModel, carousel: DiscoverCarousel, follow: Boolean) =
        ToggleFollowUserLambda(this, user, carousel, follow).invoke()

    /**
     * On SUCCESS, builds a copy with the new follow state and a follower count moved by one and
     * floored at 0. For example, 5 followed becomes 6, and a null count unfollowed becomes -1 and
     * then 0. The carousels are patched before Success is published.
     */
    private fun toggleChannel(item: ChannelItemUiModel, follow: Boolean) {
        viewModelScope.launch {
            repository.toggleFollowChannel(item.id.toString(), follow).collectLatest { result ->
                when (result.status) {
                    ResultStatus.LOADING -> channelsState.value = UiState.Loading
                    ResultStatus.ERROR -> channelsState.value = UiState.Error(result.message)
                    ResultStatus.SUCCESS -> {
                        val changed = item.copy(
                            isFollowing = follow,
                            followersCount = ((item.followersCount ?: 0) + if (follow) 1 else -1).coerceAtLeast(0)
                        )
                        fetchChannelData(changed)
                        channelsState.value = UiState.Success(changed, follow)
                    }
                }
            }
        }
    }

    /**
     * Entries without data are skipped. Only entries whose change returns a new instance are
     * rewritten, each wrapped as Resource.success, which can turn a LOADING entry into a success.
     * Writing during iteration is allowed by ConcurrentHashMap's weakly consistent iterator. One
     * snapshot is published at the end.
     */
    private fun replaceItems(change: (DiscoverCarouselData) -> DiscoverCarouselData) {
        for ((carousel, resource) in carouselResults) {
            val data = resource.data ?: continue
            val changed = change(data)
            if (changed !== data) carouselResults[carousel] = Resource.success(changed)
        }
        _results.update { carouselResults.toMap() }
    }
}
