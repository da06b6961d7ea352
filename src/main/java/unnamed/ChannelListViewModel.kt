package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.channels.LxpStructuredItemsWrapper
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.repositories.lxp.IChannelListRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Keeps one paged channel list per filter type and exposes the selected one through
 * currentChannels. Filter flags re-run the fetch or switch for their type.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ChannelListViewModel @Inject constructor(private val networkUtilWrapper: NetworkUtilWrapper, val networkConnectivityLiveData: NetworkConnectivityLiveData, private val user: User, val channelRepository: IChannelListRepository) : ViewModel() {

    /** The network check of the sort sheet's selection (SortOptionSelectedHandler). */
    val networkUtil: NetworkUtilWrapper get() = networkUtilWrapper

    val channelsState = MutableStateFlow<Map<String, Map<String, LxpStructuredItemsWrapper>>?>(emptyMap())
    val channels: StateFlow<Map<String, Map<String, LxpStructuredItemsWrapper>>?> = channelsState.asStateFlow()

    val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Exposes refreshing status.
     */
    val isRefreshingFlow: StateFlow<Boolean> = isRefreshing.asStateFlow()

    val isLoadingMore: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isLoadingMoreFlow: StateFlow<Boolean> = isLoadingMore.asStateFlow()

    /**
     * Toggle triggers for the channel list filters.
     */
    val showAllFilter: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val showFollowedFilter: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showUnfollowedFilter: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showCustomFilter: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isEmpty: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val isEmptyFlow: StateFlow<Boolean> = isEmpty.asStateFlow()

    /**
     * Pull-to-refresh flag of the custom carousel list (DelayedFilterToggle flips it).
     */
    val isEmptyToggle: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    val hasError: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val hasErrorFlow: StateFlow<Boolean> = hasError.asStateFlow()

    val sortingState: MutableStateFlow<ChannelSortFilterList> = MutableStateFlow(ChannelSortFilterList())

    private val errorState: MutableStateFlow<PageState> = MutableStateFlow(PageState())

    val pageConfigFlow: MutableStateFlow<PageConfig> = MutableStateFlow(PageConfig(20, 20))

    val pageConfig: StateFlow<PageConfig> = pageConfigFlow.asStateFlow()

    val pageIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    val pageIndexFlow: StateFlow<Int> = pageIndex.asStateFlow()

    /**
     *  Lazily initialized aggregations of the channel search (its filter data).
     */
    val discoverState: MutableStateFlow<Aggregations?> by lazy {
        MutableStateFlow(null)
    }

    /**
     *  Lazily initialized discover state.
     */
    val isSearching: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    /**
     *  Expose search status.
     */
    val isSearchingFlow: StateFlow<Boolean> = isSearching.asStateFlow()

    /**
     * Whether the channel list works in offline mode.
     */
    private val isOffline: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    /**
     * Stores query of search field.
     */
    val query: MutableStateFlow<String> = MutableStateFlow(value = "")

    /**
     * Exposes query of search field.
     */
    val queryFlow: StateFlow<String> = query.asStateFlow()

    /**
     * Stores selected discover carousel.
     */
    val selectedCarousel: MutableStateFlow<DiscoverCarousel?> = MutableStateFlow(value = null)

    /**
     * Exposes selected discover carousel
     */
    private val selectedCarouselFlow: StateFlow<DiscoverCarousel?> = selectedCarousel.asStateFlow()

    /**
     * Stores number of followed channels
     */
    val followedCount: MutableStateFlow<Int> = MutableStateFlow(value = 0)

    /**
     * Exposes the number of followed channels
     */
    val followedCountFlow: StateFlow<Int> = followedCount.asStateFlow()

    /**
     * Stores number of unfollowed channels
     */
    val unfollowedCount: MutableStateFlow<Int> = MutableStateFlow(value = 0)

    /**
     * Exposes the number of unfollowed channels
     */
    val unfollowedCountFlow: StateFlow<Int> = unfollowedCount.asStateFlow()

    /**
     * Content sorting by index.
     */
    val sortIndex: MutableStateFlow<Int> = MutableStateFlow(value = 0)

    /**
     * Exposes sort by index
     */
    val sortIndexFlow: StateFlow<Int> = sortIndex.asStateFlow()

    /**
     * The value of channel name filter chip.
     */
    val nameFilter: MutableStateFlow<String> = MutableStateFlow(value = "")

    /**
     * The value of channel tag filter chip.
     */
    val tagFilter: MutableStateFlow<String> = MutableStateFlow(value = "")

    /**
     * Exposes the value of channel tag filter chip.
     */
    val tagFilterFlow: StateFlow<String> = tagFilter.asStateFlow()

    val carousels: MutableStateFlow<List<DiscoverCarousel>> = MutableStateFlow(value = emptyList())
    val carouselsFlow: StateFlow<List<DiscoverCarousel>> = carousels.asStateFlow()
    private val listType: MutableStateFlow<ChannelFilterType> = MutableStateFlow(ChannelFilterType.FOLLOWED)
    val listTypeFlow: StateFlow<ChannelFilterType> = listType

    /**
     * Channel sorting options and the selected one.
     */
    val channelSorting: MutableState<ChannelSortingState> = mutableStateOf(ChannelSortingState())

    val channelSortingFlow: State<ChannelSortingState> = channelSorting

    /**
     * Carousel sorting options and the selected one.
     */
    val carouselSorting: MutableState<ChannelSortingState> = mutableStateOf(value = ChannelSortingState())

    val carouselSortingFlow: State<ChannelSortingState> = carouselSorting

    /**
     *  Default selected custom sorting.
     */
    val defaultSorting: MutableState<CustomSortingState> = mutableStateOf(CustomSortingState())

    /**
     * Gets the defaultSortingState
     */
    val defaultSortingFlow: State<CustomSortingState> = defaultSorting

    /**
     *  Flag that marks the ui as busy.
     */
    private val isBusy: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    /**
     *  Exposes the boolean for isBusy
     */
    val isBusyFlow: StateFlow<Boolean> = isBusy.asStateFlow()
    val uiState: MutableStateFlow<ChannelUiState> = MutableStateFlow(ChannelUiState())
    val uiStateFlow: StateFlow<ChannelUiState> = uiState.asStateFlow()

    /**
     * Stores [ChannelItem] model with follow status.
     */
    private val allChannels: MutableStateFlow<PagingData<ChannelItemUiModel>> = MutableStateFlow(PagingData.empty())

    /**
     * Exposes all channels list in flow.
     */
    val allChannelsFlow: StateFlow<PagingData<ChannelItemUiModel>> = allChannels.asStateFlow()

    /**
     * Stores [ChannelItem] model with follow status.
     */
    internal val followedChannels: MutableStateFlow<PagingData<ChannelItemUiModel>> = MutableStateFlow(PagingData.empty())

    val followedChannelsFlow: StateFlow<PagingData<ChannelItemUiModel>> = followedChannels.asStateFlow()

    /**
     * Stores [ChannelItem] model with follow status.
     */
    internal val unfollowedChannels: MutableStateFlow<PagingData<ChannelItemUiModel>> = MutableStateFlow(PagingData.empty())
    val unfollowedChannelsFlow: StateFlow<PagingData<ChannelItemUiModel>> = unfollowedChannels.asStateFlow()

    /**
     * Stores [ChannelItem] model with follow status.
     */
    internal val customCarouselChannels: MutableStateFlow<PagingData<ChannelItemUiModel>> = MutableStateFlow(PagingData.empty())

    val customCarouselChannelsFlow: StateFlow<PagingData<ChannelItemUiModel>> = customCarouselChannels.asStateFlow()

    /**
     * Holds the list the screen shows. It is assigned the holder of one of the per-type lists, so
     * the two share their items.
     */
    val currentChannels: MutableStateFlow<PagingData<ChannelItemUiModel>> = MutableStateFlow(PagingData.empty())
    val currentChannelsFlow: StateFlow<PagingData<ChannelItemUiModel>> = currentChannels.asStateFlow()

    init {
        viewModelScope.launch {
            sortingState.collectLatest {
                // Both lists must be non-empty because index 0 of each is read below. Until a
                // sorting value with both lists filled arrives, none of the carousel fetches or
                // filter pipelines below are wired up.
                if (it.channelSortingList.isEmpty()) return@collectLatest
                if (it.myChannelFilterList.isEmpty()) return@collectLatest
                // Index 0 is safe here because of the emptiness checks above. The tag filter takes
                // the first channel sorting entry, and the name filter takes the first my-channel
                // filter entry.
                setTagFilter(it.channelSortingList[0])
                setNameFilter(it.myChannelFilterList[0])
                channelSorting.apply {
                    // Channel sorting offers channelSortingList and starts with its first entry
                    // selected.
                    value = value.copy(channelSortingList = it.channelSortingList, selectedSort = it.channelSortingList.firstOrNull())
                }
                carouselSorting.apply {
                    // Carousel sorting offers myChannelFilterList, not channelSortingList, and
                    // starts with its first entry selected.
                    value = value.copy(channelSortingList = it.myChannelFilterList, selectedSort = it.myChannelFilterList.firstOrNull())
                }
                // Only visible carousels with the CustomChannel endpoint type are kept. If the
                // config or its carousel list is null, carousels keeps its previous value.
                GalaxyConfigHelper.config?.discoverCarousels?.let { discoverCarousels ->
                    carousels.value = discoverCarousels.filter { it.visible == true && it.apiEndpointType == CarouselApiType.CustomChannel }
                }
                // Network availability is checked once, when this sorting value is handled. If the
                // device is offline then, no carousel fetching is set up for this value.
                if (networkUtilWrapper.isNetworkAvailable()) {
                    viewModelScope.launch(Dispatchers.IO) {
                        // Structured items of the custom-channel carousels, by carousel id.
                        CustomChannelCarouselLoader(this@ChannelListViewModel).load()
                    }
                }
                // Each list pages from the repository. Its filter value, its show*Filter flag
                // (flipped by toggleFilter after a follow change) and its pull-to-refresh flag
                // (flipped by DelayedFilterToggle) restart its paging.
                val pipelineScope = CoroutineScope(currentCoroutineContext())
                combine(tagFilter, showAllFilter, isLoadingMore) { tag, _, _ -> tag }
                    .transformLatest { emitChannelList(this@ChannelListViewModel, it) }
                    .cachedIn(pipelineScope).onEach {
                        allChannels.value = it
                        if (listType.value == ChannelFilterType.ALL) currentChannels.value = it
                    }
                    .launchIn(pipelineScope)

                combine(nameFilter, showFollowedFilter, isRefreshing, sortIndex) { name, _, _, _ -> name }
                    .transformLatest(ChannelListFetchFlow(this@ChannelListViewModel))
                    .cachedIn(pipelineScope).onEach {
                        StateSetterCoroutine(this@ChannelListViewModel).invoke(it)
                        if (listType.value == ChannelFilterType.FOLLOWED) currentChannels.value = it
                    }
                    .launchIn(pipelineScope)

                combine(tagFilter, showUnfollowedFilter, hasError) { tag, _, _ -> tag }
                    .transformLatest { emitChannelList(it, this@ChannelListViewModel) }
                    .cachedIn(pipelineScope).onEach {
                        SetStateValueAction(this@ChannelListViewModel).invoke(it)
                        if (listType.value == ChannelFilterType.UNFOLLOWED) currentChannels.value = it
                    }
                    .launchIn(pipelineScope)

                combine(selectedCarousel, showCustomFilter, isEmptyToggle) { carousel, _, _ -> carousel }
                    .transformLatest { CarouselItemsFlowCollector(this@ChannelListViewModel).collect(this, it) }
                    .cachedIn(pipelineScope).onEach {
                        CustomCarouselChannelsCollector(this@ChannelListViewModel).emit(it)
                        if (listType.value == ChannelFilterType.CUSTOM_CAROUSELS) currentChannels.value = it
                    }
                    .launchIn(pipelineScope)

                /**
                 * Listens/Injects error messages into [errorState].
                 */
                errorState.collectLatest { state ->
                    if (networkUtilWrapper.isNetworkAvailable()) {
                        // A non-empty messageApi is resolved into messageUi through the
                        // application context; a null or empty one is copied over unchanged.
                        // Writing back into errorState re-triggers this collector, and the loop
                        // stops once the copy equals the current state, because StateFlow drops
                        // equal values.
                        if (state.messageApi?.isNotEmpty() == true) {
                            errorState.value = state.copy(messageUi = state.messageApi)
                        } else {
                            errorState.value = state.copy(messageUi = state.messageApi)
                        }
                    }
                }
            }
        }
    }

    /**
     * After search, records are sorted by this parameter.
     *
     * @return The field name to sort by.
     */
    fun getSortField(): String {
        // sortIndex maps with getSortDirection as 0 = created_at desc, 1 = created_at asc, 2 =
        // label asc, 3 = label desc. Any other index yields an empty field name.
        return when (sortIndex.value) {
            0, 1 -> "created_at"
            2, 3 -> "label"
            else -> ""
        }
    }

    /**
     * Sets the given flag. Collectors are not notified when the new value equals the old one.
     */
    fun setPullToRefresh(_pullToRefresh: MutableStateFlow<Boolean>, value: Boolean) {
        _pullToRefresh.value = value
        if (_pullToRefresh.value != value) {
            _pullToRefresh.update {
                value
            }
            _pullToRefresh.value = value
        }
    }

    /**
     * Keeps the first item for each non-null key; items with a null key are dropped.
     */
    inline fun PagingData<ChannelItemUiModel>.distinctBy(crossinline keySelector: (ChannelItemUiModel) -> Any?): PagingData<ChannelItemUiModel> {
        // set.add returns true only the first time a key is seen, so later duplicates are filtered
        // out. Example: ids 5,7,5,null keep 5,7.
        val set = mutableSetOf<Any>()
        return filter { elem ->
            val key = keySelector(elem)
            if (key != null) {
                set.add(key)
            } else {
                false
            }
        }
    }

    /**
     * The same over a page handed in (the flow pieces' form: MappingCollector, MappedFlow, MappedChannelItemFlow).
     */
    @JvmName("distinctByPage")
    fun distinctBy(pagingData: PagingData<ChannelItemUiModel>, keySelector: (ChannelItemUiModel) -> Any?): PagingData<ChannelItemUiModel> =
        pagingData.distinctBy(keySelector)

    /**
     * After search, records are sorted by this parameter.
     *
     * @return Order is ascending or descending.
     */
    fun getSortDirection(): String {
        // Paired with getSortField: 0 and 3 are descending, 1 and 2 ascending, and any other index
        // gives an empty string.
        return when (sortIndex.value) {
            0 -> "desc"
            1 -> "asc"
            2 -> "asc"
            3 -> "desc"
            else -> ""
        }
    }

    /**
     * Sets followed status or not, the channel uimodel by a given channel id locally.
     *
     * @param channelId The channel id to find its index in the collection of channels.
     * @param isFollowed the new follow status.
     */
    private fun toggleFilter(channelId: Int, isFollowed: Boolean) {
        // Picks the holder that backs the current list type; offline, the shown list is edited
        // directly. Flipping filter flags re-runs their pipelines: a flag that goes false to true
        // emits, one that goes true to false does not. Offline, all four flags flip.
        var channelsList: MutableStateFlow<PagingData<ChannelItemUiModel>> = currentChannels
        if (isOffline.value) {
            channelsList = currentChannels
            showAllFilter.value = !showAllFilter.value
            showFollowedFilter.value = !showFollowedFilter.value
            showUnfollowedFilter.value = !showUnfollowedFilter.value
            showCustomFilter.value =  !showCustomFilter.value
        } else {
            when (listType.value) {
                ChannelFilterType.ALL -> {
                    channelsList = allChannels
                    showFollowedFilter.value = !showFollowedFilter.value
                    showUnfollowedFilter.value = !showUnfollowedFilter.value
                    showCustomFilter.value =  !showCustomFilter.value
                }
                ChannelFilterType.FOLLOWED -> {
                    channelsList = followedChannels
                    showAllFilter.value = !showAllFilter.value
                    showUnfollowedFilter.value = !showUnfollowedFilter.value
                    showCustomFilter.value =  !showCustomFilter.value
                }
                ChannelFilterType.UNFOLLOWED -> {
                    channelsList = unfollowedChannels
                    showAllFilter.value = !showAllFilter.value
                    showFollowedFilter.value = !showFollowedFilter.value
                    showCustomFilter.value =  !showCustomFilter.value
                }
                ChannelFilterType.CUSTOM_CAROUSELS -> {
                    channelsList = customCarouselChannels
                    showAllFilter.value = !showAllFilter.value
                    showFollowedFilter.value = !showFollowedFilter.value
                    showUnfollowedFilter.value = !showUnfollowedFilter.value
                }
            }
        }
        // The snapshot is taken before launching, so the edit is based on the list as it was when
        // the toggle was requested.
        val currentList = channelsList.value
        viewModelScope.launch {
            try {
                // Only the item with this id changes: its follow state and follower count.
                FollowerCountUpdater(currentList, channelsList, isFollowed, channelId).update()
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    /**
     * Updates the channel ui model isFollow status.
     *
     * @param channel a channel [ChannelItemUiModel] has a flag who define its appearance in the ui.
     * @param isFollow whether the channel is shown as followed.
     * @param busy boolean.
     * @param label the channel label.
     * @param visibility #isVisible.
     * @param status the [FollowStatus].
     */
    private fun setUiState(channel: ChannelItemUiModel? = null, isFollow: Boolean = false, busy: Boolean, label: String? = null, visibility: Boolean = false, status: FollowStatus? = null) {
        // isBusy is kept equal to uiState.isBusy so both flows report the same busy state.
        isBusy.value = busy
        // Parameters left out fall back to their defaults (null or false), so every call
        // overwrites all fields of the ui state, not only the ones passed.
        uiState.value = uiState.value.copy(channel = channel, isFollow = isFollow, label = label, isBusy = busy, isVisible = visibility, status = status)
    }

    /**
     * Sets the selected channel list type.
     *
     * @param listType the list type to show.
     */
    fun setListType(listType: ChannelFilterType) {
        this.listType.value = listType
    }

    /**
     * Properties of the sort and filter sheets.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val sheetProperties = ModalBottomSheetProperties()

    /**
     * Selects a sort option; the tag filter takes its label, which restarts the lists that sort by it.
     */
    fun setSortIndex(index: Int) {
        sortIndex.value = index
        channelSortingFlow.value.channelSortingList.getOrNull(index)?.let {
            channelSorting.value = channelSorting.value.copy(selectedSort = it)
            setTagFilter(it)
        }
    }

    /**
     * Selects a followed-channels filter (0 all, 1 curator, 2 collaborator); the name filter takes its
     * label, which restarts the followed list.
     */
    fun onItemSelected(index: Int) {
        pageIndex.value = index
        unfollowedCount.value = index
        carouselSortingFlow.value.channelSortingList.getOrNull(index)?.let {
            carouselSorting.value = carouselSorting.value.copy(selectedSort = it)
            setNameFilter(it)
        }
    }

    /**
     * Selects a custom carousel; its channels are paged into the custom carousel list.
     */
    fun setCustomSorting(carousel: DiscoverCarousel?, index: Int) {
        defaultSorting.value = defaultSorting.value.copy(selectedSort = carousel)
        followedCount.value = index
        selectedCarousel.value = carousel
    }

    fun setQuery(q: String) {
        // The query changes only when the new text differs, so collectors of query see no repeat
        // emission.
        if (query.value != q) {
            query.update { q }
        }
    }

    /**
     * Tries to follow a channel.
     *
     * @param channel The channel ui model that we want to follow.
     */
    fun followChannel(channel: ChannelItemUiModel) {
        if (networkUtilWrapper.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                setUiState(busy = true)
                // A channel without an id is sent to the repository as 0.
                val channelId = channel.id ?: 0
                val response = channelRepository.followChannel(channelId)
                when (response.status) {
                    ResultStatus.SUCCESS -> {
                        // The list edit and the success ui state run on the main dispatcher. The
                        // error and loading states are set from the IO dispatcher, which works
                        // because StateFlow values may be set from any thread.
                        withContext(Dispatchers.Main) {
                            toggleFilter(channelId, true)
                            setUiState(channel = channel, isFollow = true, busy = false, label = channel.label, visibility = true, status = FollowStatus.FOLLOW)
                        }
                    }
                    ResultStatus.ERROR -> setUiState(channel = null, busy = false, label = channel.label, visibility = true, status = FollowStatus.FOLLOW)
                    ResultStatus.LOADING -> setUiState(busy = true)
                }
            }
        } else {
            // Offline, no request is made; the ui shows the OFFLINE status with no channel.
            setUiState(channel = null, busy = false, visibility = true, status = FollowStatus.OFFLINE)
        }
    }

    /**
     * Sets the tag filter.
     *
     * @param newFilter the new filter value.
     */
    fun setTagFilter(newFilter: String) {
        tagFilter.value = newFilter
        if (tagFilter.value != newFilter) {
            tagFilter.update {
                newFilter
            }
            tagFilter.value = newFilter
        }
    }

    /**
     * Sets the name filter.
     *
     * @param newFilter the new filter value.
     */
    fun setNameFilter(newFilter: String) {
        nameFilter.value = newFilter
        if (nameFilter.value != newFilter) {
            nameFilter.update {
                newFilter
            }
            nameFilter.value = newFilter
        }
    }

    /**
     * Unfollows a followed channel.
     *
     * @param channel The channel ui model that we want to unfollow.
     */
    fun unfollowChannel(channel: ChannelItemUiModel) {
        if (networkUtilWrapper.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                setUiState(busy = true)
                val channelId = channel.id ?: 0
                val response = channelRepository.unfollowChannel(channelId)
                when (response.status) {
                    ResultStatus.SUCCESS -> {
                        withContext(Dispatchers.Main) {
                            toggleFilter(channelId, false)
                            setUiState(channel = channel, isFollow = true, busy = false, label = channel.label, visibility = true, status = FollowStatus.UNFOLLOW)
                        }
                    }
                    ResultStatus.ERROR -> setUiState(channel = null, busy = false, label = channel.label, visibility = true, status = FollowStatus.UNFOLLOW)
                    ResultStatus.LOADING -> setUiState(busy = true)
                }
            }
        } else {
            // Offline, no request is made and the OFFLINE status is shown, as in followChannel.
            setUiState(channel = null, busy = false, visibility = true, status = FollowStatus.OFFLINE)
        }
    }
}
