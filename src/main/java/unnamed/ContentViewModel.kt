/*
 * Holds the paged smart-card feed for a content screen. fetchFeed writes a SearchState into
 * mutableSearchState. The pipeline set up in init turns each state into a pager from
 * feedsRepository, caches it in viewModelScope, and hands each emitted page list to
 * SharedStateCollector. Card updates and channel-card visits are launched as separate coroutines
 * in viewModelScope, so they end when the view model is cleared.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeedType
import com.zalnovik.learning.repositories.IChannelRepository
import com.zalnovik.learning.repositories.lxp.IFeedsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.paging.cachedIn

class ContentViewModel @Inject constructor(
    val user: User,
    val feedsRepository: IFeedsRepository,
    val channelRepository: IChannelRepository
) :
    ViewModel() {

    val mutableLoading = MutableStateFlow(false)
    /**
     * Read-only view of mutableLoading for observers.
     */
    val loading = mutableLoading.asStateFlow()

    /**
     * Starts with every field null, so the pipeline's first emission is an empty page list rather
     * than a network pager.
     */
    val mutableSearchState =
        MutableStateFlow(SearchState(null, null, null, null))

    /**
     * Starts empty so that collectors of smartCards get a value before any feed is chosen.
     */
    val mutableSmartCards = MutableStateFlow(PagingData.empty<SmartCardModel>())
    val smartCards = mutableSmartCards.asStateFlow()

    init {
        viewModelScope.launch {

            // transformLatest cancels the previous state's emitAll collection as soon as a new
            // state arrives, so only the newest search keeps paging.
            val viewModel = mutableSearchState.transformLatest { state ->
                // No feed type: an empty page list stands in for the pager.
                val feedType = state.feedType
                if (feedType == null) {
                    emit(PagingData.empty())
                } else {
                    // A null feedUrl becomes "" and null filters become an empty list with "", so
                    // the repository never receives nulls here.
                    emitAll(
                        feedsRepository.getFeedListPagination(
                            feedType, state.feedUrl.orEmpty(), state.channelStructuredId,
                            state.filters ?: Pair(emptyList(), "")
                        )
                    )
                }
            }.cachedIn(viewModelScope)
            // SharedStateCollector receives each page list together with this view model, and
            // launchIn ties the collection to viewModelScope.
            viewModel.onEach(SharedStateCollector(this@ContentViewModel))
                .launchIn(viewModelScope)
        }
    }

    /**
     * Starts paging the given feed (or a channel's structured items); a new state cancels the
     * previous pager.
     */
    fun fetchFeed(
        feedType: FeedType,
        feedUrl: String?,
        channelStructuredId: String?,
        filters: Pair<List<String>?, String?>
    ) {
        // Null filter parts become empty values, so Pair(null, "x") is stored as Pair(emptyList(),
        // "x"). StateFlow skips values equal to the current one, and SearchState is a data class,
        // so repeating identical arguments does not restart paging.
        mutableSearchState.value = SearchState(
            feedType, feedUrl, channelStructuredId, Pair(filters.first.orEmpty(), filters.second.orEmpty())
        )
    }

    /**
     * Puts a card changed elsewhere (its completion) in place of the listed one with its id.
     */
    fun updateSmartCard(smartCard: SmartCardModel) {
        // The replacement runs in SmartCardStateUpdater, launched with this view model and the
        // card.
        viewModelScope.launch(block = SmartCardStateUpdater(this, smartCard))
    }

    fun channelCardVisit(channelId: Int, smartCardId: String) {
        viewModelScope.launch { ChannelCardVisitAction(this@ContentViewModel, channelId, smartCardId) }
    }

    /**
     * Equality of every field decides whether mutableSearchState emits again; feedType null means
     * no pager is built.
     */
    data class SearchState(
        val feedType: FeedType?,
        val feedUrl: String?,
        val channelStructuredId: String?,
        val filters: Pair<List<String>, String>?
    )
}
