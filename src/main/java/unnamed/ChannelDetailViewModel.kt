/*
 * Holds the state of a channel detail screen: the channel record, its widget and follow status,
 * the tabs built from its carousels, and the cards loaded into those tabs. Three state flows
 * (detail, widget, follow) feed uiState. Its combine step also rebuilds sectionsState into
 * TabSource tabs whenever the visible carousel set differs from the lastChannel snapshot. Card
 * loads run on Dispatchers.IO through the repositories and write back into sectionsState by
 * copying and replacing entries. A swipe or filter refresh runs onRefresh, then reloadChannel,
 * refreshChannel and fetchContentTotal; refreshChannel empties lastChannel and the sections so the
 * next uiState run rebuilds the tabs.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.channel.ChannelCardsApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelWidgetApiModel
import com.zalnovik.learning.models.lxp.channel.StructuredItemsApiModel
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.getSmartCardModel
import com.zalnovik.learning.repositories.IChannelRepository
import com.zalnovik.learning.repositories.lxp.IChannelListRepository
import com.zalnovik.learning.repositories.lxp.IInternalContentSearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.paging.PagingData
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.random.Random
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import timber.log.Timber

/**
 * Serves as both the swipe-to-refresh listener and the SearchRefreshable callback handed to its
 * own SearchFilterViewModel, so both refresh paths end in onRefresh.
 */
class ChannelDetailViewModel @Inject constructor(val repository: IChannelRepository, val channelListRepository: IChannelListRepository, private val internalContentSearchRepository: IInternalContentSearchRepository, val networkConnectivityLiveData: NetworkConnectivityLiveData, val user: User, val networkUtil: NetworkUtilWrapper) : ViewModel(), SwipeRefreshLayout.OnRefreshListener, SearchRefreshable {

    /**
     * The channel seen by the previous uiState run, compared with the new one to decide whether
     * tabs are rebuilt. A null value makes the old snapshot empty, which forces a rebuild.
     * refreshChannel sets it to null, and a forced refresh reads it first.
     */
    var lastChannel: ChannelDetailApiModel? = null
    /**
     * Cleared on each refreshChannel.
     */
    val loadedTabIds = mutableSetOf<String>()
    /**
     * Random tab ids indexed by the tab's position among the visible carousels. reloadChannel
     * clears the list and refreshChannel appends one id per visible carousel, so a refresh
     * normally gives the tabs new ids.
     */
    val tabRandomIds = mutableListOf<String>()
    /**
     * An item id is added to its tab's set only after its fetch finishes, and loadTabContent skips
     * ids already in the set. IO coroutines touch this map, so every read and write goes through
     * synchronized(tabItemIds).
     */
    internal val tabItemIds = mutableMapOf<String, MutableSet<String?>>() // Tab ID -> loaded carousel item IDs


    /**
     * Starts as loading with no data, so uiState reports isLoading until the first result is
     * stored.
     */
    private val channelDetailState = MutableStateFlow<Resource<ChannelDetailApiModel>>(Resource.loading(null))
    val channelWidgetState = MutableStateFlow<Resource<ChannelWidgetApiModel>>(Resource.loading(null))
    /**
     * The pair's second value is the following flag that uiState reads. In this class the first
     * value is only ever set to false.
     */
    val channelFollowState = MutableStateFlow<Resource<Pair<Boolean, Boolean>>>(Resource.loading(null))
    var isLoading: Boolean = false

    /**
     * Has no replay, so a collector that subscribes late misses earlier cards.
     */
    internal val smartCardUpdates = MutableSharedFlow<SmartCardModel>()
    internal val messageEvents = MutableSharedFlow<String>()
    val isLoadingState = MutableStateFlow(false)
    var searchQuery: String? = null
    internal val filterKeyword = MutableStateFlow<String?>(null)
    /**
     * One PageConfig flow per carousel id, with null accepted as a key. getPageConfigFlow creates
     * each flow lazily, and reloadChannel drops them all.
     */
    private val pageConfigs = mutableMapOf<String?, MutableStateFlow<PageConfig>>()
    /**
     * Cleared by reloadChannel.
     */
    internal val structuredItemCache: MutableMap<String, Any?> = mutableMapOf()
    private val smartCardCache: MutableMap<String, Any?> = mutableMapOf()
    internal val isSectionsLoading = MutableStateFlow(false)
    /**
     * The latest version of each card, keyed by smartCardId and filled by updateSmartCard. It is
     * exposed as cardUpdates.
     */
    private val smartCardMap = MutableStateFlow<Map<String, SmartCardModel>>(emptyMap())

    val messageFlow: SharedFlow<String> = messageEvents.asSharedFlow()
    val pageIndex = MutableStateFlow(0)
    val scrollProgress: MutableStateFlow<Float> = MutableStateFlow(0f)
    /**
     * The tabs shown on screen. uiState replaces the whole list, refreshChannel empties it, and
     * the update methods below patch single tabs or items.
     */
    val sectionsState = MutableStateFlow<List<TabSource>>(mutableListOf())
    /**
     * Starts at -1. refreshChannel sets it to the channel's id, and fetchContentTotal sends it as
     * the only channel to search.
     */
    var selectedCarouselId: Int = -1
    /**
     * Built at construction, while selectedCarouselId is still -1, so its channels list holds -1.
     * onRefresh later passes this model through the filter manager.
     */
    private val contentSearchState = MutableStateFlow(
        ChannelDetailFilterState(
        InternalContentSearchModel(
            candidates = GalaxyConfigHelper.getCandidatesKey(),
            aggsEnabled = true,
            limit = 20,
            offset = 0,
            searchTerm = "*",
            channels = arrayListOf(selectedCarouselId)
        )
        ))
    @FlowPreview
    val channelFollowFlow: StateFlow<Resource<Pair<Boolean, Boolean>>> =
        channelFollowState.asStateFlow()

    @FlowPreview
    val smartCardFlow: SharedFlow<SmartCardModel> = smartCardUpdates.asSharedFlow()

    @FlowPreview
    val sectionsFlow = sectionsState.asStateFlow()

    @FlowPreview
    val sectionsLoadingFlow = isSectionsLoading.asStateFlow()

    @FlowPreview
    val smartCardMapFlow = smartCardMap.asStateFlow()


    val contentSearchFlow: StateFlow<ChannelDetailFilterState> =
        contentSearchState.asStateFlow()

    @FlowPreview
    val loadingFlow = isLoadingState.asStateFlow()

    @FlowPreview
    val channelDetailFlow = channelDetailState.asStateFlow()

    /**
     * Runs whenever any of the three sources emits. Its transform has side effects: it writes
     * sectionsState and lastChannel. It runs only while collected and stops 5 seconds after the
     * last subscriber leaves, so tabs are not rebuilt when nothing is collecting it.
     */
    @FlowPreview
    val uiState: StateFlow<ChannelDetailState> = combine(
        channelDetailState, channelWidgetState, channelFollowState
    ) { channelDetailData, channelWidgetData, channelFollowData ->

        // Get visible carousels from current and last data
        val lastVisibleCarousels =
            getVisibleCarousels(lastChannel)                        // old snapshot
        val visibleCarousels =
            getVisibleCarousels(channelDetailData.data)   // new snapshot

        // Compare carousels. Not the widget data with channelWidgetState's value: they differ only while the widgets'
        // load on IO lands, and that rebuild wiped loaded sections (All content), not loaded again for the same tab ids.
        val lastCarouselsCount = lastVisibleCarousels.size
        val visibleCarouselsCount = visibleCarousels.size

        // Builds the TabItem lists of both snapshots only to compare their sizes, so a change in
        // sub-section count alone also counts as a change.
        val visibleTabsInSection = buildCarouselSections(visibleCarousels)
        val lastTabsInSection = buildCarouselSections(lastVisibleCarousels)


        // Example: old and new snapshots both have 3 carousels, but one carousel gained 2 visible
        // sub-sections. The carousel counts match, the TabItem counts differ, so the flag is true.
        val hasVisibleCarouselsChanged = (lastCarouselsCount != visibleCarouselsCount) || (visibleTabsInSection.size != lastTabsInSection.size)

        // Empty lists or differing carousel ids count as a mismatch
        val hasContentMismatch = !(lastVisibleCarousels.isNotEmpty() && visibleCarousels.isNotEmpty() &&
                lastVisibleCarousels.size == visibleCarousels.size &&
                lastVisibleCarousels.indices.all { idx ->
                    lastVisibleCarousels[idx].id == visibleCarousels[idx].id
                })

        // When neither check fires, for example on a follow or widget change alone, sectionsState
        // is left alone, so cards already loaded into it survive.
        if (hasVisibleCarouselsChanged
            ||
            hasContentMismatch
        ) {
                val currentCarousels = getVisibleCarousels(channelDetailData.data)
                val currentTabs = currentCarousels
                    .mapIndexed { index, carousel ->
                        // First carousel is always "ALL"
                        if (CarouselKeys.labels.values.first() == carousel.defaultLabel) {
                            TabSource(
                                tabName = carousel.defaultLabel ?: "",
                                tabId = carousel.id.toString(),
                                tabRandomId =
                                    tabRandomIds.getOrElse(index) { randomTabId() },
                                carousalList = buildCarouselSections(
                                    currentCarousels,
                                    useParentTitle = true
                                )
                            )
                        } else {
                            when {
                                // Case 1: has sub-sections
                                !carousel.subSections.isNullOrEmpty() -> {
                                    TabSource(
                                        tabName = carousel.defaultLabel ?: "",
                                        tabId = carousel.id.toString(),
                                        tabRandomId =
                                            tabRandomIds.getOrElse(index) { randomTabId() },
                                        carousalList = buildCarouselSections(
                                            carousel.subSections,
                                            carousel.defaultLabel
                                        )
                                    )
                                }

                                // Case 2: About tab
                                carousel.id == getAboutTabKey().first -> {
                                    TabSource(
                                        tabName = carousel.defaultLabel ?: "",
                                        tabId = carousel.id.toString(),
                                        tabRandomId =
                                            tabRandomIds.getOrElse(index) { randomTabId() },
                                        carousalList = emptyList(),
                                        aboutTabDetails = AboutTabDetails(
                                            showChannelCurators = GalaxyConfigHelper.config?.showChannelCurators == true,
                                            isPrivateChannel = channelDetailData.data?.isPrivate
                                                ?: false
                                        )
                                    )
                                }

                                // Case 3: Default
                                else -> {
                                    TabSource(
                                        tabName = carousel.defaultLabel ?: "",
                                        tabId = carousel.id.toString(),
                                        tabRandomId =
                                            tabRandomIds.getOrElse(index) { randomTabId() },
                                        carousalList = emptyList()
                                    )
                                }
                            }
                        }
                    }
                sectionsState.value = currentTabs.toMutableList()
        }

        // The image uses the medium cover URL, falling back to the profile image URL when there is
        // none.
        ChannelDetailState(
            channelId = channelDetailData.data?.id,
            channelName = channelDetailData.data?.label,
            isPrivateChannel = channelDetailData.data?.isPrivate ?: false,
            isChannelFollowing = channelFollowData.data?.second ?: false,
            channelImageUrl = FileStackUrlResolver.resolveFileStackUrl(
                LearningApp.appContext(),
                channelDetailData.data?.coverImageUrls?.mediumUrl
                    ?: channelDetailData.data?.profileImageUrl
            ),
            channelDescription = channelDetailData.data?.description,
            followingCount = channelDetailData.data?.followersCount,
            topicNameList = channelDetailData.data?.topics,
            isFollowingStateEnabled = channelFollowData.data?.second ?: false,
            channelWidgetCode = channelWidgetData.data?.widgets?.firstOrNull()?.code,
            carousels = visibleCarousels,
            showResumeLearningSection = channelFollowData.data?.second == true && GalaxyConfigHelper.config?.showChannelResumeLearning == true && visibleCarousels.isNotEmpty(),
            showUsers = if (!GalaxyConfigHelper.isAdmin()) {
                // For non-admins the list shows only when a config exists and the flag is
                // explicitly false; a null config hides it.
                GalaxyConfigHelper.config?.hideChannelFollowersList == false //default to hide for non-admin
            } else {
                true // always show for admin
            },
            isLoading = (channelDetailData.status == ResultStatus.LOADING || channelWidgetData.status == ResultStatus.LOADING),
            isChannelFollowUnFollowLoading = channelFollowData.status == ResultStatus.LOADING
        ).also { lastChannel = channelDetailData.data }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ChannelDetailState())

    /**
     * True while the detail resource is loading. It is a cold flow, so each collector runs its own
     * mapping.
     */
    val refreshingState = channelDetailState.mapLatest { it.status == ResultStatus.LOADING }

    /**
     * Set once the channel view has been reported to analytics.
     */
    var hasReportedView = false

    /**
     * True once the detail load has ended in either success or error.
     */
    val isLoadedFlow = channelDetailState.mapLatest { resource ->
        resource.status == ResultStatus.SUCCESS || resource.status == ResultStatus.ERROR
    }

    /**
     * Created during construction with this ViewModel as its callback, so applying filters calls
     * back into refreshSearch.
     */
    val contentFilterManager =
        SearchFilterViewModel(
            user,
            networkUtil = networkUtil,
            networkConnectivityLiveData = networkConnectivityLiveData,
            callback = this
        )

    /** The filters' refresh (SearchFilterViewModel's callback): the detail's refresh with the applied filters. */
    override fun refreshSearch() = onRefresh()

    companion object {
        // Draws from 0 through 9999, so two tabs can receive the same id.
        private fun randomTabId(): String = Random.nextInt(10000).toString()
        // Returns the second CarouselKeys key with its string form. Tabs store
        // carousel.id.toString() as tabId, so the string is what matches a tab.
        private fun getAboutTabKey(): Pair<Int, String> {
            return CarouselKeys.labels.keys.elementAt(1) to CarouselKeys.labels.keys.elementAt(1).toString()
        }

        // Returns the third key and its string form; the all-content carousel uses this id.
        internal fun getAllContentTabKey(): Pair<Int, String> {
            return CarouselKeys.labels.keys.elementAt(2) to CarouselKeys.labels.keys.elementAt(2).toString()
        }

        // Returns the first key and its string form; this first tab holds the featured and
        // all-content items.
        internal fun getFirstTabKey(): Pair<Int, String> {
            return CarouselKeys.labels.keys.first() to CarouselKeys.labels.keys.first().toString()
        }

        // Skips carousels with the first two labels. A carousel with sub-sections gives one item
        // per sub-section, titled by the sub-section, with the carousel title taken from title, or
        // else the carousel's label. Any other carousel gives one item for itself. Every item
        // starts loading with no cards. Example: [first, about, X with sub-sections a and b, Y]
        // yields a, b, Y.
        private fun buildCarouselSections(
            carousels: List<ChannelDetailApiModel.Carousel>?,
            title: String? = null,
            useParentTitle: Boolean = false
        ): List<TabItem> {
            return carousels.orEmpty()
                .filterNot {
                    it.defaultLabel == CarouselKeys.labels.values.first() || it.defaultLabel == CarouselKeys.labels.values.elementAt(1)
                }.flatMap { tab ->
                    tab.subSections
                        ?.takeIf { it.isNotEmpty() }
                        ?.map { sub ->
                            TabItem(
                                sectionTitle = null to (sub.defaultLabel.orEmpty()),
                                carouselTitle = null to (
                                        title ?: tab.defaultLabel.orEmpty()
                                        ),
                                totalItems = null,
                                carouselItem = sub,
                                smartCardList = emptyList(),
                                isLoading = true
                            )
                        }
                        ?: run {
                            // With useParentTitle, a given title replaces the carousel's own label
                            // as the section title.
                            val sectionTitle = if (useParentTitle) {
                                title ?: tab.defaultLabel.orEmpty()
                            } else {
                                tab.defaultLabel.orEmpty()
                            }
                            listOf(
                                TabItem(
                                    sectionTitle = null to sectionTitle,
                                    carouselTitle = null,
                                    totalItems = null,
                                    carouselItem = tab,
                                    smartCardList = emptyList(),
                                    isLoading = true
                                )
                            )
                        }
                }.toMutableList()
        }

        // Returns an empty list when the channel or its carousels are null. Otherwise keeps
        // visible carousels with a known label, plus visible custom ones; the result is ordered as
        // described at the return.
        internal fun getVisibleCarousels(channelDetailData: ChannelDetailApiModel?): List<ChannelDetailApiModel.Carousel> {
            val carousels =
                channelDetailData?.carousels ?: return emptyList()

            // Visible carousels with a known key
            val visible = carousels
                .filter { it.visible && CarouselKeys.labels.values.contains(it.defaultLabel) }
                .map { carousel ->
                    CarouselKeys.labels.entries
                        .firstOrNull { it.value == carousel.defaultLabel }
                        ?.let {
                            // Rewrites the id to the matching key, so later lookups by key work
                            // whatever id the server sent.
                            carousel.copy(
                                id = it.key,
                                labelForFixedCarousal = when (it.key) {
                                    CarouselKeys.labels.keys.elementAt(0) -> R.string.home_screen_title
                                    CarouselKeys.labels.keys.elementAt(1) -> R.string.res_about
                                    CarouselKeys.labels.keys.elementAt(2) -> R.string.channel_all_content_post_title
                                    else -> -1
                                }
                            )
                        }
                        ?: carousel
                }

            // Visible custom carousels
            val customCarousels = carousels
                .filter { it.visible && it.customCarousel }


            // Hidden sub-sections are dropped and the rest ordered by position. The carousels are
            // then ordered by index, and those with a blank label are removed last.
            return (visible + customCarousels)
                .map { carousel ->
                    carousel.copy(
                        subSections = carousel.subSections
                            ?.filter { it.visible }
                            ?.sortedBy { it.position }
                    )
                }
                .sortedBy { it.index }.filter { !it.defaultLabel.isNullOrBlank() }
        }

    }

    // Starts loading the first two carousels of a tab, skipping the featured and all-content ones
    fun loadInitialCarousels(tabId: String, items: List<TabItem>) {
        // Example: items [Featured(-101), A, AllContent, B, C] start loads only for A and B.
        // loadTabContent itself skips any item already loaded.
        items.filter {
            it.carouselItem.id != -101 && it.carouselItem.id != getAllContentTabKey().first
        }.take(2).forEach { item ->
            item.carouselItem.id?.let { loadTabContent(tabId, it.toString()) }
        }
    }

    /**
     * Acts only on the first tab; without that tab the list is returned unchanged. The all-content
     * item is found by id or by label, then replaced in place or, if absent, added at the end,
     * with loading off.
     */
    fun updateAllContentCarousel(items: List<SmartCardModel>, totalItems: Int?) {
        sectionsState.update { currentSections ->
            val tabList = currentSections.toMutableList()
            val tabIndex = tabList.indexOfFirst { it.tabId == getFirstTabKey().second }
            if (tabIndex != -1) {
                val tab = tabList[tabIndex]
                val carouselList = tab.carousalList.toMutableList()
                val carouselIndex = carouselList.indexOfFirst {
                    it.carouselItem.id == getAllContentTabKey().first ||
                            it.carouselItem.defaultLabel == CarouselKeys.labels.values.elementAt(2)
                }
                val allContentItem = TabItem(
                    sectionTitle = R.string.channel_all_content_post_title to CarouselKeys.labels.values.elementAt(2),
                    carouselTitle = null,
                    totalItems = totalItems,
                    carouselItem = ChannelDetailApiModel.Carousel(
                        id = getAllContentTabKey().first,
                        customCarousel = false,
                        defaultLabel = CarouselKeys.labels.values.elementAt(2),
                        visible = true
                    ),
                    smartCardList = items,
                    isLoading = false
                )
                if (carouselIndex != -1) {
                    carouselList[carouselIndex] = allContentItem
                } else {
                    carouselList.add(allContentItem)
                }
                tabList[tabIndex] = tab.copy(carousalList = carouselList)
            }
            tabList
        }
    }

    /**
     * Acts only on the first tab. The item with id -101 is replaced in place or, if absent,
     * inserted at the front, so Featured leads the list.
     */
    fun updateFeaturedCarousel(items: List<SmartCardModel>, totalItems: Int?) {
        sectionsState.update { currentSections ->
            val tabList = currentSections.toMutableList()
            val tabIndex = tabList.indexOfFirst { it.tabId == getFirstTabKey().second }
            if (tabIndex != -1) {
                val tab = tabList[tabIndex]
                val carouselList = tab.carousalList.toMutableList()
                val carouselIndex = carouselList.indexOfFirst { it.carouselItem.id == -101 }
                val featuredItem = TabItem(
                    sectionTitle = R.string.home_feed_tab_featured_with_count to "Featured",
                    carouselTitle = R.string.channel_featured_subtitle to "The top recommended content from this channel",
                    totalItems = totalItems,
                    carouselItem = ChannelDetailApiModel.Carousel(
                        id = -101,
                        customCarousel = false,
                        defaultLabel = "Featured",
                        index = 0,
                        visible = true
                    ),
                    smartCardList = items,
                    isLoading = false
                )
                if (carouselIndex != -1) {
                    carouselList[carouselIndex] = featuredItem
                } else {
                    carouselList.add(0, featuredItem)
                }
                tabList[tabIndex] = tab.copy(carousalList = carouselList)
            }
            tabList
        }
    }

    /**
     * Adds countDelta to the follower count and sets isFollowing, keeping the resource status.
     * Example: 10 followers with a delta of -1 gives 9. With no data the value stays null and the
     * listener is not called. channelFollowState is left as is.
     */
    fun updateFollowersCount(countDelta: Int, isFollowing: Boolean, listener: ChannelUpdateListener) {
        val current = channelDetailState.value
        val updatedChannel = channelDetailState.value.data?.let {
            it.copy(
                followersCount = it.followersCount + countDelta,
                isFollowing = isFollowing
            )
        }
        channelDetailState.value = current.copy(data = updatedChannel)
        // The listener receives a copy, not the object held in the state.
        channelDetailState.value.data?.let { listener.onChannelUpdated(it.copy()) }
    }

    /**
     * Records the card in smartCardMap, then replaces every card with the same smartCardId in
     * every tab and item. Tabs and items without it are kept as they are.
     */
    fun updateSmartCard(smartCard: SmartCardModel) {
        smartCardMap.update { it + (smartCard.smartCardId to smartCard) }
        val currentSections = sectionsState.value
        val updatedSections = currentSections.map { section ->
            val hasCard = section.carousalList.any { item ->
                item.smartCardList.any { it.smartCardId == smartCard.smartCardId }
            }
            if (!hasCard) return@map section

            section.copy(
                carousalList = section.carousalList.map { item ->
                    if (item.smartCardList.none { it.smartCardId == smartCard.smartCardId }) return@map item
                    item.copy(
                        smartCardList = item.smartCardList.map { card ->
                            if (card.smartCardId == smartCard.smartCardId) smartCard else card
                        }
                    )
                }
            )
        }
        // Writes only when at least one card was replaced.
        if (updatedSections != currentSections) {
            sectionsState.value = updatedSections.toMutableList()
        }
    }

    // Helper to update carousel items by ID
    internal fun updateCarouselItems(
        tabId: String,
        carouselId: String?,
        items: List<SmartCardModel>,
        totalItems: Int?,
        loading: Boolean
    ) {
        // Uses update, so concurrent calls from IO coroutines do not lose each other's writes.
        // When the tab or the carousel id (compared as a string) is missing, for example while
        // refreshChannel has emptied the sections, the result is dropped.
        sectionsState.update { currentSections ->
            val mutableVal = currentSections.toMutableList()
            val sectionIndex = mutableVal.indexOfFirst { it.tabId == tabId }
            if (sectionIndex != -1) {
                val section = mutableVal[sectionIndex]
                val carouselIndex = section.carousalList.indexOfFirst { it.carouselItem.id?.toString() == carouselId }
                if (carouselIndex != -1) {
                    val updated = section.carousalList.toMutableList().apply {
                        this[carouselIndex] = this[carouselIndex].copy(
                            totalItems = totalItems,
                            smartCardList = items,
                            isLoading = loading
                        )
                    }
                    mutableVal[sectionIndex] = section.copy(carousalList = updated)
                }
            }
            mutableVal
        }
    }

    /**
     * Applies the current filters to the search model, then forces a reload. Nothing happens when
     * the state holds no search model.
     */
    override fun onRefresh() {
        val searchModel = contentSearchState.value.internalContentSearchModel
        if (searchModel != null) {
            val updatedModel = contentFilterManager.applyFiltersToSearchModel(searchModel)
            contentSearchState.update { it.copy(internalContentSearchModel = updatedModel) }
            reloadChannel(isForceRefresh = true)
        }
    }

    @FlowPreview
    fun setContentSearchEnabled(searchEnable: Boolean) {
        // Toggles the filter sheet and sets the filter manager's loading flag to the same value.
        contentSearchState.update { it.copy(showFilter = searchEnable) }
        contentFilterManager.setLoading(searchEnable)
    }


    /**
     * Returns an empty list when cards is null. Null cards and cards whose conversion throws are
     * skipped.
     */
    suspend fun convertCardsToSmartCards(data: ChannelCardsApiModel): List<SmartCardModel> {
        return data.cards?.mapNotNull { card ->
            try {
                card?.getSmartCardModel(
                    userId = user.id,
                    portalString = user.portalString
                )
            } catch (e: Exception) {
                Timber.d(e, "Error converting card to SmartCardModel")
                e.printStackTrace(); null
            }
        } ?: emptyList()
    }


    suspend fun fetchStructuredItems(
        structureId: String?,
        pageSize: Int
    ): Resource<StructuredItemsApiModel> {
        // Always asks for offset 0 with the currently selected filters. An exception becomes an
        // error resource with null data, which convertStructuredItems turns into an empty list.
        return try {
            val selectedFilters = getSelectedFilterKeys()
            repository.getStructuredItems(structureId, pageSize, 0, selectedFilters)
        } catch (e: Exception) {
            Timber.d(e, "Error fetching structured items for structureId: $structureId")
            Resource.Companion.error(
                message = e.message ?: "Error fetching structured items",
                data = null
            )
        }
    }

    /**
     * The first value holds the keys of every selected TYPE option, or null when that filter is
     * not applied. The second holds the first selected LANGUAGE key, or null when none is selected
     * or the key is blank. Example: TYPE keys k1 and k2 with no language gives ([k1, k2], null).
     */
    internal fun getSelectedFilterKeys(): Pair<List<String>?, String?> {
        val appliedFilters = contentFilterManager.appliedFiltersFlow.value
        val contentTypeList =
            appliedFilters.appliedFilterList.find {
                it.filterKey == FilterKeys.TYPE.value
            }?.selectedFilter?.map { it.key }

        val language =
            appliedFilters.appliedFilterList.find {
                it.filterKey == FilterKeys.LANGUAGE.value
            }?.selectedFilter?.firstOrNull()?.key?.ifBlank { null }

        return contentTypeList to language
    }


    /**
     * Converts each item's entity. Null items, null entities and failing conversions are skipped;
     * null data gives an empty list.
     */
    suspend fun convertStructuredItems(data: StructuredItemsApiModel?): List<SmartCardModel> {
        return data?.structuredItems?.mapNotNull {
            try {
                it?.entity?.getSmartCardModel(
                    userId = user.id,
                    portalString = user.portalString
                )
            } catch (e: Exception) {
                Timber.d(e, "Error converting structured item to SmartCardModel");
                null
            }
        } ?: emptyList()
    }


    suspend fun refreshChannel(
        channelId: String,
        isForceRefresh: Boolean
    ): ChannelDetailApiModel? {
        // A forced refresh skips the network and reuses lastChannel with toggleFilterRefresh
        // flipped, so the new value differs from the current one and the state flow emits. When
        // lastChannel is null the data is null. Otherwise the state shows loading with a copy of
        // the current data while the fetch runs.
        val result: Resource<ChannelDetailApiModel> = if(isForceRefresh){
            Resource.success(lastChannel?.let { it.copy(toggleFilterRefresh = !it.toggleFilterRefresh) })
        }else{
            channelDetailState.value = Resource.loading(channelDetailState.value.data?.copy())
            repository.fetchChannelDetail(channelId)
        }
        // Clearing the snapshot and the sections before publishing the result makes the next
        // uiState run see an empty old snapshot and rebuild every tab.
        lastChannel = null
        loadedTabIds.clear()
        synchronized(tabItemIds) { tabItemIds.clear() }
        sectionsState.update { mutableListOf() }
        // Adds one random id per visible carousel of the result; for example, 4 visible carousels
        // add 4 ids.
        repeat(getVisibleCarousels(result.data).size) {
            tabRandomIds.add(randomTabId())
        }
        // The channel's id before its tabs show: their first loads (pins, all content) ask for selectedCarouselId's cards.
        result.data?.let { selectedCarouselId = it.id }
        channelDetailState.value = result
        // Sets the following flag to the channel's isFollowing; a null value counts as false.
        channelFollowState.value =
            Resource.success(false to (channelDetailState.value.data?.isFollowing == true))
        return result.data
    }

    /**
     * Builds a fresh model rather than reading contentSearchState, so the applied filters do not
     * affect this total. It stores the aggregations in the filter manager, writes totalCardCount
     * into the channel, and returns the total, or 0 when there is no data.
     */
    suspend fun fetchContentTotal(): Int {
        val searchModel = InternalContentSearchModel(
            candidates = GalaxyConfigHelper.getCandidatesKey(),
            aggsEnabled = true,
            limit = 20,
            offset = 0,
            searchTerm = "*",
            channels = arrayListOf(selectedCarouselId)
        )

        val result = internalContentSearchRepository.getInternalContentSearch(searchModel)
        contentFilterManager.aggregationsFlow.update { result.data?.aggs }

        // Update content count
        channelDetailState.update { resource ->
            resource.copy(data = resource.data?.copy(totalCardCount = result.data?.total ?: 0))
        }

        return result.data?.total ?: 0
    }

    /**
     * Reads counts from the About tab's details, giving 0 when the tab or the count is missing.
     * Every other list type gives -1.
     */
    fun getUserListCount(type: LXPUserListType): Int = when (type) {
        LXPUserListType.CURATORS -> sectionsFlow.value.find { it.tabId == getAboutTabKey().second }?.aboutTabDetails?.curators ?: 0
        LXPUserListType.TRUSTED_COLLABORATORS -> sectionsFlow.value.find { it.tabId == getAboutTabKey().second }?.aboutTabDetails?.trustedCollaborators ?: 0
        LXPUserListType.COLLABORATORS ->sectionsFlow.value.find { it.tabId == getAboutTabKey().second }?.aboutTabDetails?.collaborators ?: 0
        LXPUserListType.FOLLOWERS, LXPUserListType.LIKED_USERS, LXPUserListType.NONE, LXPUserListType.GROUPS, LXPUserListType.CHANNELS -> -1
    }

    /**
     * Writes the fetched total into the matching About tab field; other list types leave the
     * details unchanged. Without an About tab nothing changes.
     */
    suspend fun fetchUserListTotal(channelId: Int, userListType: LXPUserListType) {
        val result =
            repository.getLxpUserListTotal(channelId.toString(), userListType)

        // Update About tab user counts
        sectionsState.update { sections ->
            val currentSections = sections.toMutableList()
            val aboutIndex =
                currentSections.indexOfFirst { it.tabId == getAboutTabKey().second }

            if (aboutIndex != -1) {
                val aboutSection = currentSections[aboutIndex]
                val updatedDetails =
                    aboutSection.aboutTabDetails ?: AboutTabDetails()

                val newDetails = when (userListType) {
                    LXPUserListType.COLLABORATORS -> updatedDetails.copy(collaborators = result.data)
                    LXPUserListType.TRUSTED_COLLABORATORS -> updatedDetails.copy(trustedCollaborators = result.data)
                    LXPUserListType.CURATORS -> updatedDetails.copy(
                        curators = result.data,
                        showChannelCurators = GalaxyConfigHelper.config?.showChannelCurators == true
                    )
                    else -> updatedDetails
                }

                currentSections[aboutIndex] = aboutSection.copy(aboutTabDetails = newDetails)
            }
            currentSections
        }
    }

    /**
     * Returns the same flow for an id until reloadChannel clears the map. The lock is needed
     * because loadTabContent calls this from IO coroutines.
     */
    fun getPageConfigFlow(carouselId: String?): MutableStateFlow<PageConfig> {
        return synchronized(pageConfigs) {
            pageConfigs.getOrPut(carouselId) {
                MutableStateFlow(
                    PageConfig(10)
                )
            }
        }
    }


    /**
     * Sets the matching first-tab item's isLoading to isSelected. If the item is missing and
     * isSelected is true, a loading Featured placeholder is added at the front, or an all-content
     * placeholder at the end. Any other missing id is ignored.
     */
    fun updateCarouselSelection(carouselId: Int, isSelected: Boolean) {
        sectionsState.update { currentSections ->
            val tabList = currentSections.toMutableList()

            val tabIndex = tabList.indexOfFirst { it.tabId == getFirstTabKey().second }
            if (tabIndex != -1) {
                val tab = tabList[tabIndex]
                val carouselIndex = tab.carousalList.indexOfFirst { it.carouselItem.id == carouselId }

                val updatedCarouselList = tab.carousalList.toMutableList().apply {
                    if (carouselIndex != -1) {
                        this[carouselIndex] = this[carouselIndex].copy(
                            isLoading = isSelected
                        )
                    } else {
                        // Add missing special items
                        if (isSelected) {
                            when (carouselId) {
                                -101 -> this.add(
                                    0,
                                    TabItem(
                                        sectionTitle = R.string.home_feed_tab_featured_with_count to "Featured",
                                        carouselTitle = R.string.channel_featured_subtitle to "The top recommended content from this channel",
                                        totalItems = null,
                                        carouselItem = ChannelDetailApiModel.Carousel(
                                            id = -101,
                                            customCarousel = false,
                                            defaultLabel = "Featured",
                                            index = 0,
                                            visible = true
                                        ),
                                        smartCardList = emptyList(),
                                        isLoading = true
                                    )
                                )
                                getAllContentTabKey().first -> this.add(
                                    TabItem(
                                        sectionTitle = R.string.channel_all_content_post_title to CarouselKeys.labels.values.elementAt(2),
                                        carouselTitle = null,
                                        totalItems = null,
                                        carouselItem = ChannelDetailApiModel.Carousel(
                                            id = getAllContentTabKey().first,
                                            customCarousel = false,
                                            defaultLabel = CarouselKeys.labels.values.elementAt(2),
                                            visible = true
                                        ),
                                        smartCardList = emptyList(),
                                        isLoading = true
                                    )
                                )
                            }
                        }
                    }
                }

                tabList[tabIndex] = tab.copy(carousalList = updatedCarouselList)
            }
            tabList
        }
    }

    /**
     * Returns at once if this item already finished loading. Otherwise it marks the item loading,
     * fetches on IO with the item's page config, writes the cards with totalItems null, and only
     * then marks the item loaded.
     */
    fun loadTabContent(tabId: String, itemId: String?) {
        if (synchronized(tabItemIds) { tabItemIds[tabId]?.contains(itemId) == true }) return

        // Show loading state
        updateCarouselItems(
            tabId = tabId,
            carouselId = itemId,
            items = emptyList(),
            totalItems = null,
            loading = true
        )

        // Load in background
        viewModelScope.launch(Dispatchers.IO) {
            val pageConfig = getPageConfigFlow(itemId).value
            val result = fetchStructuredItems(itemId, pageConfig.pageSize)
            // A failed fetch still writes an empty list and is marked loaded below, so it is not
            // fetched again until a refresh clears tabItemIds.
            updateCarouselItems(tabId, itemId, convertStructuredItems(result.data), null, false)
            synchronized(tabItemIds) { tabItemIds.getOrPut(tabId) { mutableSetOf() }.add(itemId) }
        }
    }

    /**
     * Keeps the following flag and sets the first pair value back to false.
     */
    fun resetFollowingState() {
        channelFollowState.value =
            Resource.success(false to (channelFollowState.value.data?.second == true))
    }


    /**
     * The caches, page configs and random ids are cleared at once, on the caller's thread. The
     * coroutine stops without refreshing when no channel is loaded, leaving them cleared.
     */
    fun reloadChannel(isForceRefresh: Boolean) {
        structuredItemCache.clear()
        smartCardCache.clear()
        synchronized(pageConfigs) { pageConfigs.clear() }
        tabRandomIds.clear()
        viewModelScope.launch(Dispatchers.IO){
            val channelId = channelDetailState.value.data?.id?.toString() ?: return@launch
            refreshChannel(channelId, isForceRefresh)
            fetchContentTotal()
        }
    }

    /**
     * Changes the About tab's isLoading flow in place and puts the same section object back, so
     * the list stays equal to the old one and sectionsState does not emit. Observers see the
     * change through that flow.
     */
    fun setCurrentSectionLoading(loading: Boolean) {
        sectionsState.update { currentSections ->
            val sections = currentSections.toMutableList()
            val section = sections.find { it.tabId == getAboutTabKey().second }
            val index = sections.indexOfFirst { it.tabId == getAboutTabKey().second }
            section?.isLoading?.value = loading
            if (section != null) {
                sections[index] = section
            }
            sections
        }
    }

    // The names ChannelDetailScreensKt reads.
    val tabs: StateFlow<List<TabSource>> get() = sectionsFlow
    val filterSheetState: StateFlow<ChannelDetailFilterState> get() = contentSearchFlow
    val filterState: SearchFilterViewModel get() = contentFilterManager
    val cardUpdates: StateFlow<Map<String, SmartCardModel>> get() = smartCardMapFlow
    val actionSheetConfig: NetworkConnectivityLiveData get() = networkConnectivityLiveData
    /**
     * Collecting this also collects uiState, which keeps its sharing active.
     */
    val isFollowing: Flow<Boolean> = uiState.map { it.isChannelFollowing }
    /**
     * Holds one flow per tab id for the ViewModel's lifetime; reloadChannel does not clear it.
     */
    private val pagedCards = mutableMapOf<String, Flow<PagingData<SmartCardModel>>>()

    /** The cards of a tab; the all-content tab's are the first tab's all-content section. */
    fun getPagedCards(tabId: String): Flow<PagingData<SmartCardModel>> = pagedCards.getOrPut(tabId) {
        // Each sections emission yields a new PagingData of all cards from the tab's items, in
        // order. For the all-content key it gathers every tab's items with the all-content id
        // instead.
        sectionsFlow.map { tabs ->
            val sections = if (tabId == getAllContentTabKey().second) {
                tabs.flatMap { it.carousalList }.filter { it.carouselItem.id == getAllContentTabKey().first }
            } else {
                tabs.find { it.tabId == tabId }?.carousalList.orEmpty()
            }
            PagingData.from(sections.flatMap { it.smartCardList })
        }
    }
}
