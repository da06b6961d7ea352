package unnamed

import androidx.lifecycle.viewModelScope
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
internal class DiscoverViewModel @Inject constructor(
    private val user: User,
    private val repository: IDiscoverRepository,
    val networkConnectivityLiveData: NetworkConnectivityLiveData,
    private val appAnalytics: AppAnalytics,
) :
    CloseableViewModel() {

    private var isDataLoading = false
    private var ignoreResults = false
    private var hasLoaded = false

    private val channelsState = MutableStateFlow<UiState<ChannelItemUiModel>>(UiState.None)
    private val influencersState = MutableStateFlow<UiState<UserItemUiModel>>(UiState.None)

    private val galaxyConfiguration: GalaxyConfiguration? = GalaxyConfigHelper.config

    /**
     * Carousels are sorted by index. One with no team IDs is shown to every user. Otherwise it is
     * kept only if one of its team IDs matches one of the configured team IDs, and it is added at
     * most once.
     */
    private val carousels: List<DiscoverCarousel> = ArrayList<DiscoverCarousel>().also {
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
                        break
                    }
                }
            }
        }
    }

    private val language by lazy { ResourceUtils.getCurrentLanguage(app) }
    private val teamIds: Array<Int> by lazy {
        galaxyConfiguration?.teamIds?.map { it.toInt() }?.toTypedArray() ?: emptyArray()
    }

    private val loadedCarousels: MutableSet<DiscoverCarousel> = mutableSetOf()
    private val carouselResults: ConcurrentHashMap<DiscoverCarousel, Resource2<DiscoverCarouselData>> =
        ConcurrentHashMap()

    private val _results = MutableStateFlow<Map<DiscoverCarousel, Resource2<DiscoverCarouselData>>>(
        emptyMap(),
    )
    val results: StateFlow<Map<DiscoverCarousel, Resource2<DiscoverCarouselData>>> =
        _results.asStateFlow()

    /**
     * Label fallback order is the translation for the profile language, then the custom label,
     * then the default label. Blank values are skipped, and if all three are blank the result is
     * an empty string.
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
     * Clearing loadedCarousels is what lets fetchCarouselData run again. Without it, every
     * carousel fetched earlier would be skipped.
     */
    fun refresh() {
        carouselResults.clear()
        _results.update { carouselResults.toMap() }
        loadedCarousels.clear()

        hasLoaded = false

        // Only the first four carousels are fetched eagerly. The rest load when fetchCarouselData
        // is called for them.
        val carouselsToLoad = carousels.take(4)
        for (carousel in carouselsToLoad) {
            viewModelScope.launch { fetchCarouselData(carousel) }
        }
    }

    /**
     * Drops loading and error entries and marks only successful carousels as loaded, so a later
     * fetchCarouselData call retries the others.
     */
    fun retainSuccessfulResults() {
        val currentMap = carouselResults
        val nextMap =
            LinkedHashMap<DiscoverCarousel, Resource2<DiscoverCarouselData>>()

        for ((carousel, resource) in currentMap) {
            if (resource.status == ResultStatus2.SUCCESS) {
                nextMap[carousel] = resource
            }
        }

        loadedCarousels.clear()
        loadedCarousels.addAll(nextMap.keys)

        currentMap.clear()
        currentMap.putAll(nextMap)

        _results.update { nextMap }
    }

    private suspend fun fetchChannels(carousel: DiscoverCarousel) {
        repository.getChannels().collectLatest(ChannelsCollector(this, carousel))
    }

    private suspend fun fetchCustomChannel(carousel: DiscoverCarousel, id: String) {
        repository.getCustomChannel(id)
            .collectLatest(CustomChannelCollector(this, carousel))
    }

    private suspend fun fetchCustomSmartCard(carousel: DiscoverCarousel, id: String) {
        repository.getCustomSmartCard(id).collectLatest(CarouselCollector(this, carousel))
    }

    private suspend fun fetchCustomUser(carousel: DiscoverCarousel, id: String) {
        repository.getCustomUser(id).collectLatest(CarouselSelectionCoroutine(this, carousel))
    }

    private suspend fun fetchCustomProvider(carousel: DiscoverCarousel, id: String) {
        repository.getCustomProvider(id)
            .collectLatest(CustomProviderCollector(this, carousel))
    }

    private suspend fun fetchFeaturedProviders(carousel: DiscoverCarousel) {
        repository.getFeaturedProviders(language, teamIds)
            .collectLatest(DiscoverCarouselUpdateLambda(this, carousel))
    }

    private suspend fun fetchInfluencers(carousel: DiscoverCarousel) {
        repository.getInfluencers()
            .collectLatest(DiscoverCarouselLambda(this, carousel))
    }

    private suspend fun fetchTrendingCards(carousel: DiscoverCarousel) {
        val type = carousel.apiEndpointType
        repository.getTrendingCards(type)
            .collectLatest(CarouselRefreshCoroutine(this, carousel))
    }

    fun onCarouselResult(
        carousel: DiscoverCarousel,
        result: Resource2<DiscoverCarouselData>,
    ) {
        // A carousel counts as loaded on error as well as on success. A failed one is not
        // refetched until refresh or retainSuccessfulResults clears it.
        when (result.status) {
            ResultStatus2.SUCCESS -> {
                loadedCarousels.add(carousel)
                carouselResults[carousel] = result
                ignoreResults = false
            }

            ResultStatus2.ERROR -> {
                loadedCarousels.add(carousel)
                try {
                    carouselResults.remove(carousel)
                } catch (e: Exception) {
                }
                ignoreResults = false
            }

            // LOADING is stored only while ignoreResults is false. A SUCCESS or ERROR result
            // resets the flag to false.
            ResultStatus2.LOADING -> {
                if (!ignoreResults) {
                    carouselResults[carousel] = result
                }
            }
        }

        // Publishes a copy, so collectors never hold the concurrent map that later results keep
        // changing.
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

    suspend fun fetchCarouselData(carousel: DiscoverCarousel) {
        // Repeated calls for an already loaded carousel return at once. In-flight carousels are
        // not marked loaded until a SUCCESS or ERROR result arrives.
        if (loadedCarousels.contains(carousel)) {
            timber().v("DiscoverDashboardViewModel::fetchDataForDiscoverCarousels::NO::${getCarouselLabel(carousel)}")
            return
        } else {
            timber().v("DiscoverDashboardViewModel::fetchDataForDiscoverCarousels::YES::${getCarouselLabel(carousel)}")
        }

        when (carousel.apiEndpointType) {
            CarouselApiType.CustomSmartCard -> {
                // The id is normalised through toLongId. For example, 12.0 becomes "12" and a
                // non-numeric String becomes "0".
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

            // All four trending types share one fetch, which passes the carousel's own endpoint
            // type to the repository.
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
}
