package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.lxp.IProviderRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

class ContentSearchViewModel @Inject constructor(
    private val user: User,
    private val providerRepository: IProviderRepository,
    private val networkUtil: NetworkUtilWrapper,
    private val networkConnectivityLiveData: NetworkConnectivityLiveData
) : ViewModel() {

    var currentSearchModel: InternalContentSearchModel? = null
    val pageConfig = MutableStateFlow(PageConfig(0, 0))
    private val galaxyConfiguration = GalaxyConfigHelper.config
    private val pageIndex = MutableStateFlow(0)
    val pageIndexState: StateFlow<Int> = pageIndex.asStateFlow()


    private val showDefaultContent = MutableStateFlow(true)
    val showDefaultContentState: StateFlow<Boolean> = showDefaultContent.asStateFlow()

    private val showSearchProgress = MutableStateFlow(false)
    val showSearchProgressState: StateFlow<Boolean> = showSearchProgress.asStateFlow()

    private val searchResults =
        MutableStateFlow<ChannelUiState<SmartCardModel>>(ChannelUiState(flowOf(ChannelList(emptyList()))))
    val searchResultsState: StateFlow<ChannelUiState<SmartCardModel>> = searchResults.asStateFlow()

    private val searchParams = MutableStateFlow(
        SearchParams(
            type = null,
            value = null,
            displayName = null,
            pageSize = 15
        )
    )

    private val searchText = MutableStateFlow("")
    val searchTextState: StateFlow<String> = searchText.asStateFlow()

    var lastQuery: String = ""

    init {
        viewModelScope.launch(Dispatchers.IO) {
            searchParams.collectLatest {
                // collectLatest cancels the work for the previous params when new params arrive,
                // so the model is rebuilt from scratch for each emission.
                currentSearchModel = InternalContentSearchModel(
                    candidateId = GalaxyConfigHelper.candidatesKey,
                    beginsWith = false,
                    limit = 10,
                    start = 0,
                    queryText = "",
                    showHidden = false,
                    includeFacets = true
                )
                // Two languages are sent: the profile language, or "en" when there is none,
                // followed by "un".
                currentSearchModel!!.languages = arrayListOf()
                (currentSearchModel?.languages as ArrayList<String>).add(galaxyConfiguration?.profile?.language ?: "en")
                (currentSearchModel?.languages as ArrayList<String>).add("un")
                // Only the type "Provider" filters by provider name; any other type, null
                // included, filters by source id. A null value sets neither filter.
                if (it.type == "Provider") {
                    it.value?.let { it1 ->
                        currentSearchModel?.providerName = listOf(
                            it1
                        )
                    }
                } else {
                    it.value?.let { it1 -> currentSearchModel?.sourceId = listOf(it1) }
                }

                pageConfig.value = PageConfig(10)

                // The text pipeline is only built when the search text is empty at the moment the
                // params emit.
                if (searchTextState.value.isEmpty()) searchTextState.flatMapLatest { filter ->
                    listObservableBlockingFlow(
                        dispatcher = DispatcherTypes.MAIN,
                        flow = {
                            delay(Constants.DEBOUNCE_TIME)
                            if (!(networkUtil.isNetworkAvailable()?.first() ?: false)) {
                                emit(ContentSearchResultModel(searchResults = mutableListOf()))
                                showDefaultContent.value = true
                                setProgressVisible(false)
                            } else {
                                setProgressVisible(true)
                                showDefaultContent.value = false
                                // Below two characters no request is made. This threshold must
                                // match the one in updateSearchText.
                                if (filter.length < 2) {
                                    showDefaultContent.value = true
                                    // lastQuery is updated even for short text, so typing "ab",
                                    // then "a", then "ab" again tracks "ab" twice.
                                    lastQuery = filter
                                    emitAll(
                                        flowOf(
                                            ContentSearchResultModel(
                                                searchResults = mutableListOf()
                                            )
                                        )
                                    )
                                } else {
                                    pageIndex.value = Constants.PAGE_INDEX_ZERO
                                    // limit and start are read from pageConfig before the next
                                    // line overwrites it.
                                    currentSearchModel!!.limit = pageConfig.value.pageSize
                                    currentSearchModel!!.start = pageConfig.value.pageIndex
                                    pageConfig.value = PageConfig(0, pageIndex.value)
                                    currentSearchModel!!.queryText = filter
                                    // The facet is only tracked when the text differs from the
                                    // previous query, so a repeated emission of the same text is
                                    // counted once.
                                    if (filter != lastQuery) networkUtil.trackSearchFacet(filter)
                                    lastQuery = filter
                                    emitAll(
                                        providerRepository.searchContent(
                                            pageConfig = PageConfig(
                                                Constants.PAGE_SIZE,
                                                Constants.PAGE_INDEX_ZERO
                                            ), search = currentSearchModel!!,
                                            galaxyConfiguration = galaxyConfiguration,
                                            providerName = currentSearchModel!!.providerName
                                                ?: arrayListOf(),
                                            isSearch = true,
                                            userCulture = galaxyConfiguration?.profile?.culture
                                        )
                                    )
                                }
                            }
                        }
                    ).mapListFlow {
                        SmartCardModel(this, -1, WIDE_TEMPLATE, true)
                    }
                }.shareLazily(viewModelScope).onEach {
                    searchResults.value = ChannelUiState(flowOf(ChannelList(it)))
                    // The visible text is reset to the query that produced these results.
                    searchText.value = lastQuery
                }.launchIn(viewModelScope)
            }
        }
    }

    fun updateSearchText(searchedText: String) {
        searchText.update { searchedText }
        // Shows progress at once for two or more characters, before the debounced search starts.
        when (searchedText.length < 2) {
            true -> showDefaultContent.update { true }

            false -> {
                showDefaultContent.update { false }
                setProgressVisible(true)
            }
        }
    }

    fun setProgressVisible(visible: Boolean) {
        showSearchProgress.update { visible }
    }


}
