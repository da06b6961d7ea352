/*
 * Drives a view-all screen for one discover carousel. The carousel's api type and structure id are
 * written to carouselState, and the init block reacts to each new value. For four groups of types
 * it loads the matching paged list from the repository into one of four PagingData state flows;
 * for any other type it collects trending cards instead. The UI reads the cachedIn views of those
 * flows. Follow and unfollow calls the repository, patches the matching item in the current
 * PagingData, asks the shared DiscoverViewModel to reload the same carousel by url, and reports
 * progress through a UiState flow for channels or users.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import com.zalnovik.learning.repositories.lxp.IDiscoverRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

/**
 * Only repository is used inside this class; user and networkConnectivityLiveData are exposed as
 * public properties.
 */
class CarousalsViewAllViewModel @Inject constructor(
    val user: User,
    val networkConnectivityLiveData: NetworkConnectivityLiveData,
    internal val repository: IDiscoverRepository
) : ViewModel() {

    private val galaxyConfiguration = GalaxyConfigHelper.config


    private val lazyCarouselLoader = lazy {
        carouselState.value
    }

    private val lazyCarouselFetcher = lazy {
        carouselState.value.apiType
    }

    /**
     * Input for the whole screen: writing a new value cancels the current load and starts the one
     * for its apiType (see init). StateFlow skips a value equal to the current one, so writing an
     * equal state does not reload.
     */
    val carouselState = MutableStateFlow(ArgsDataState())

    val pagingState = MutableStateFlow(TrendingCardUiState())

    // channel carousel
    val channelsUiState = MutableStateFlow<UiState<ChannelItemUiModel>>(UiState.None)
    /**
     * Holds the latest PagingData from the channel load. toggleFollowChannel replaces it with a
     * patched copy, and the next emission from the load overwrites that copy.
     */
    val channelCarousel = MutableStateFlow(PagingData.empty<ChannelItemUiModel>())
    /**
     * Cached in viewModelScope so collectors in the UI share the loaded pages for the life of the
     * view model.
     */
    val channelCarouselFlow =
        channelCarousel.asStateFlow().cachedIn(viewModelScope)

    // smart card carousel
    val smartCardCarousel =
        MutableStateFlow(PagingData.empty<SmartCardModel>())
    val smartCardCarouselFlow =
        smartCardCarousel.asStateFlow().cachedIn(viewModelScope)

    // Provider carousel
    val providerCarousel =
        MutableStateFlow(PagingData.empty<ProviderItemUiModel>())
    val providerCarouselFlow =
        providerCarousel.asStateFlow().cachedIn(viewModelScope)

    //user carousel
    val usersUiState = MutableStateFlow<UiState<UserItemUiModel>>(UiState.None)
    val userCarousel = MutableStateFlow(PagingData.empty<UserItemUiModel>())
    val userCarouselFlow =
        userCarousel.asStateFlow().cachedIn(viewModelScope)


    /**
     * Suspends until cancelled, handing each PagingData from the supplied flow to collector.
     */
    private suspend fun <T : Any> collectCarouselFlow(
        flowSupplier: suspend () -> Flow<PagingData<T>>,
        collector: (PagingData<T>) -> Unit
    ) {
        // coroutineScope binds this cachedIn to the current call rather than to viewModelScope.
        // When init's collectLatest moves to a new state, this call and its cache are cancelled
        // together.
        coroutineScope {
            flowSupplier()
                .cachedIn(this)
                .collectLatest { collector(it) }
        }
    }

    /**
     * Passes each resource emitted for itemType to a new ResourceStateCollector built on this view
     * model, and suspends for as long as the repository flow emits.
     */
    private suspend fun loadTrendingCards(itemType: CarouselApiType) {
        repository
            .getTrendingCards(itemType)
            .collectLatest {
                ResourceStateCollector(this)(it)
            }
    }

    fun toggleFollowChannel(
        channel: ChannelItemUiModel,
        isFollowed: Boolean,
        sharedViewModel: DiscoverViewModel,
        url: String
    ) {
        viewModelScope.launch {
            // A null channel id is sent as "0"; otherwise the id goes through toLong and back to a
            // string.
            repository.toggleFollowChannel(
                channel.id?.toLong()?.toString() ?: "0",
                isFollowed
            ).collectLatest { resource ->
                when (resource.status) {
                    ResultStatus.SUCCESS -> {
                        // Patches only the item whose id equals channel.id and leaves every other
                        // item unchanged. Following adds one to the count, with null counted as 0
                        // (null becomes 1, 7 becomes 8). Unfollowing subtracts one, and a null
                        // count becomes 0 (7 becomes 6).
                        val updatedCarousel = channelCarousel.value.map { data ->
                            data.takeIf { it.id == channel.id }?.let {
                                if (isFollowed) {
                                    it.copy(
                                        followersCount = (it.followersCount ?: 0) + 1,
                                        isFollowing = true
                                    )
                                } else {
                                    it.copy(
                                        followersCount = it.followersCount?.minus(1) ?: 0,
                                        isFollowing = false
                                    )
                                }
                            } ?: data
                        }
                        channelCarousel.update { updatedCarousel }

                        // Reloads the first shared carousel whose url matches, so the discover
                        // screen shows the new follow state too. Channels reloads through
                        // fetchChannels. Any other type reloads through fetchCustomChannel with
                        // the structure id, or "0" when it is null.
                        sharedViewModel.carousels.first {
                            it.url == url
                        }.let {
                            if (carouselState.value.apiType == CarouselApiType.Channels) {
                                sharedViewModel.fetchChannels(carousel = it)
                            } else {
                                sharedViewModel.fetchCustomChannel(
                                    it,
                                    carouselState.value.structureId ?: "0"
                                )
                            }
                        }

                        // Set only after the local patch and the shared reload call, carrying the
                        // channel and the new follow flag.
                        channelsUiState.update {
                            UiState.Success(channel, isFollowed)
                        }
                    }

                    // The repository's message is passed through unchanged for the UI to show.
                    ResultStatus.ERROR -> {
                        channelsUiState.update {
                            UiState.Error(resource.message)
                        }
                    }

                    ResultStatus.LOADING -> {
                        channelsUiState.update {
                            UiState.Loading
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as toggleFollowChannel for people, but works on userCarousel and
     * usersUiState. It reloads the shared carousel through fetchInfluencers for Influencers and
     * through fetchCustomUser for any other type.
     */
    fun toggleFollowUser(
        user: UserItemUiModel,
        isFollowed: Boolean,
        sharedViewModel: DiscoverViewModel,
        url: String
    ) {
        viewModelScope.launch {
            repository.toggleFollowUser(
                user.id?.toLong()?.toString() ?: "0",
                isFollowed
            ).collectLatest { resource ->
                when (resource.status) {
                    ResultStatus.SUCCESS -> {
                        // Same patch as for channels: following turns a count of 3 into 4,
                        // unfollowing turns 3 into 2, and a null count gives 1 or 0.
                        val updatedCarousel = userCarousel.value.map { data ->
                            data.takeIf { it.id == user.id }?.let {
                                if (isFollowed) {
                                    it.copy(
                                        followersCount = (it.followersCount ?: 0) + 1,
                                        isFollowing = true
                                    )
                                } else {
                                    it.copy(
                                        followersCount = it.followersCount?.minus(1) ?: 0,
                                        isFollowing = false
                                    )
                                }
                            } ?: data
                        }
                        userCarousel.update { updatedCarousel }

                        sharedViewModel.carousels.first {
                            it.url == url
                        }.let {
                            if (carouselState.value.apiType == CarouselApiType.Influencers) {
                                sharedViewModel.fetchInfluencers(carousel = it)
                            } else {
                                sharedViewModel.fetchCustomUser(
                                    it,
                                    carouselState.value.structureId ?: "0"
                                )
                            }
                        }
                        usersUiState.update {
                            UiState.Success(user, isFollowed)
                        }
                    }

                    ResultStatus.ERROR -> {
                        usersUiState.update {
                            UiState.Error(resource.message)
                        }
                    }

                    ResultStatus.LOADING -> {
                        usersUiState.update {
                            UiState.Loading
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs for the life of the view model. collectLatest cancels the previous branch's collection
     * before starting the branch for the new state, so only one carousel loads at a time.
     */
    init {
        viewModelScope.launch {
            carouselState.collectLatest { state ->
                val apiType = state.apiType
                val structureId = state.structureId
                when (apiType) {

                    // Both channel types share one flow and one target; apiType and structureId
                    // are passed on to tell them apart.
                    CarouselApiType.Channels,
                    CarouselApiType.CustomChannel -> {
                        // The flow supplier is the invoke of a ChannelsPaginationLambda built from
                        // this view model, the api type and the structure id.
                        collectCarouselFlow(
                            ChannelsPaginationLambda(this@CarousalsViewAllViewModel, apiType, structureId)::invoke
                        ) {
                            channelCarousel.value = (it)
                        }
                    }

                    // Custom smart cards are requested by structure id alone; the api type is not
                    // passed.
                    CarouselApiType.CustomSmartCard -> {
                        collectCarouselFlow(
                            { repository.getCustomSmartCardsPagination(structureId) }
                        ) {
                            smartCardCarousel.value = (it)
                        }
                    }

                    // Both provider types go to getProvidersPagination with the api type, so one
                    // call serves both.
                    CarouselApiType.FeaturedProviders,
                    CarouselApiType.CustomProvider -> {
                        collectCarouselFlow(
                            { repository.getProvidersPagination(apiType, structureId) }
                        ) {
                            providerCarousel.value = (it)
                        }
                    }

                    // Both user types feed userCarousel, the same flow that toggleFollowUser
                    // patches.
                    CarouselApiType.Influencers,
                    CarouselApiType.CustomUser -> {
                        collectCarouselFlow(
                            { repository.getUsersPagination(apiType, structureId) }
                        ) {
                            userCarousel.value = (it)
                        }
                    }

                    else -> {
                        // Any api type not matched above loads trending cards. This branch writes
                        // none of the four PagingData flows.
                        loadTrendingCards(apiType)
                    }
                }
            }
        }
    }

}
