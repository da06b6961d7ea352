/*
 * Holds the state of a content search screen as state flows. Each new searchParams value rebuilds
 * currentSearchModel from the configured candidates, languages and provider filter, and resets
 * pageConfig. While the search text is empty, it also restarts a collection that turns the search
 * text into paged results in searchResults. updateSearchText switches between default content and
 * progress, and search marks the search active.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.lxp.IProviderRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

class ContentSearchViewModel @Inject constructor(
    val user: User,
    val providerRepository: IProviderRepository,
    val networkUtil: NetworkUtilWrapper,
    private val networkConnectivityLiveData: NetworkConnectivityLiveData
) : ViewModel() {

    /**
     * Null until searchParams first emits, then replaced by a fresh model on every emission, so
     * earlier edits to it are lost.
     */
    var currentSearchModel: InternalContentSearchModel? = null
    /**
     * Starts as PageConfig(0, 0) and is set to PageConfig(10) on every searchParams emission.
     */
    val pageConfig = MutableStateFlow(PageConfig(0, 0))
    /**
     * Read once when the view model is built; its profile language goes first in the search
     * languages.
     */
    private val galaxyConfiguration = GalaxyConfigHelper.config
    /** The total the search found (the paging source writes it from the first page). */
    val pageIndex = MutableStateFlow(0)
    /**
     * Read-only view of pageIndex.
     */
    val searchResultsCount: StateFlow<Int> = pageIndex.asStateFlow()


    val showDefaultContent = MutableStateFlow(true)
    val showDefaultContentState: StateFlow<Boolean> = showDefaultContent.asStateFlow()

    val showSearchProgress = MutableStateFlow(false)
    val showSearchProgressState: StateFlow<Boolean> = showSearchProgress.asStateFlow()

    val searchResults =
        MutableStateFlow<PagingData<SmartCardModel>>(PagingData.empty())
    val searchResultsState: StateFlow<PagingData<SmartCardModel>> = searchResults.asStateFlow()

    val searchParams = MutableStateFlow(SearchParams())

    /** Set once a search is sent from the keyboard. */
    val searchActive = MutableStateFlow(false)

    private val searchText = MutableStateFlow("")
    val searchTextState: StateFlow<String> = searchText.asStateFlow()

    var lastQuery: String = ""

    /**
     * Kept so the previous results collection can be cancelled before a new one starts.
     */
    private var textSearchJob: Job? = null

    init {
        // collectLatest drops the handling of an older searchParams value as soon as a newer one
        // arrives.
        viewModelScope.launch(Dispatchers.IO) {
            searchParams.collectLatest {
                currentSearchModel = InternalContentSearchModel(
                    candidates = GalaxyConfigHelper.getCandidatesKey(),
                    aggsEnabled = false,
                    limit = 10,
                    offset = 0,
                    searchTerm = "",
                    loadHidden = false,
                    skipSuggester = true
                )
                // The model was assigned just above, so the assertion holds. The list then gets
                // the profile language, or "en" when none is configured, followed by "un".
                currentSearchModel!!.languages = arrayListOf()
                (currentSearchModel?.languages as ArrayList<String>).add(galaxyConfiguration?.profile?.language ?: "en")
                (currentSearchModel?.languages as ArrayList<String>).add("un")
                // A "Provider" type filters by provider name and any other type by source id; a
                // null providerIds sets neither.
                if (it.contentType == "Provider") {
                    it.providerIds?.let { providerId ->
                        currentSearchModel?.providerName = listOf(
                            providerId
                        )
                    }
                } else {
                    it.providerIds?.let { providerId -> currentSearchModel?.sourceId = listOf(providerId) }
                }

                pageConfig.value = PageConfig(10)

                // The collection is replaced only when the text is empty; otherwise the running
                // one keeps going.
                if (searchTextState.value.isEmpty()) {
                    textSearchJob?.cancel()
                    textSearchJob = searchTextState.transformLatest(SearchContentFlow(this@ContentSearchViewModel))
                        .cachedIn(viewModelScope).onEach {
                            searchResults.value = it
                        }.launchIn(viewModelScope)
                }
            }
        }
    }

    fun updateSearchText(searchedText: String) {
        searchText.update { searchedText }
        // A query such as "a" shows default content. "ab" or longer hides it and turns progress
        // on, which this method never turns off.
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

    /** The keyboard's search: a term of two or more characters marks the search active when online. */
    fun search(context: Context, searchTerm: String) {
        if (searchTerm.length >= 2) {
            // Set only inside the block given to runWhenOnline, and never cleared here.
            runWhenOnline(context) { searchActive.value = true }
        }
    }


}
