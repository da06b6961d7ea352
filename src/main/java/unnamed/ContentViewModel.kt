package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.IChannelRepository
import com.zalnovik.learning.repositories.lxp.IFeedsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

class ContentViewModel @Inject constructor(
    val user: User,
    val feedsRepository: IFeedsRepository,
    val channelRepository: IChannelRepository
) :
    ViewModel() {

    val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    val mutableSearchState =
        MutableStateFlow(SearchState(null, null, null, null))

    /**
     * Starts with an empty list and no-op receivers, so collectors have a value before any search
     * runs.
     */
    val mutableSmartCards = MutableStateFlow(
        ChannelUiState<SmartCardModel>(
            channelResults = flowOf(
                ChannelListResult.ChannelList(
                    emptyList()
                )
            ),
            onUiReceived = ChannelUiState.noOpUiReceiver,
            onUiHintReceived = ChannelUiState.noOpHintReceiver,
            channelChromeUi = ChannelUiState.ItemsState.EmptyItemsState2.INSTANCE
        )
    )
    val smartCards = mutableSmartCards.asStateFlow()

    init {
        viewModelScope.launch {

            // transformLatest cancels the transform still in progress when a newer search state
            // arrives, so only the latest search produces results.
            val viewModel = FlowHelper2.shareLazily(
                mutableSearchState.transformLatest(LatestTransformFlowLambda<ChannelUiState<SmartCardModel>>(
                    this@ContentViewModel,
                    null
                )),
                viewModelScope
            )
            // Collection is tied to viewModelScope and stops when the ViewModel is cleared.
            viewModel.onEach(SharedStateCollector(this@ContentViewModel, null))
                .launchIn(viewModelScope)
        }
    }
}
