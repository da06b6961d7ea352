package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import com.zalnovik.learning.repositories.lxp.IProviderRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

class SmartCardViewModel @Inject constructor(
    val user: User,
    val repository: IProviderRepository,
    val networkUtil: NetworkUtilWrapper,
    val networkConnectivityLiveData: NetworkConnectivityLiveData
) : ViewModel() {
    val galaxyConfiguration: GalaxyConfiguration = GalaxyConfigHelper.config
    /**
     * Starts as an empty channel list with no-op receivers, so collectors of cards get a valid,
     * empty state before any load has run.
     */
    val _cards: MutableStateFlow<ChannelUiState<SmartCardModel>> =
        MutableStateFlow(
            ChannelUiState(
                flowOf(
                    ChannelListResult.ChannelList(
                        emptyList()
                    )
                ), ChannelUiState.noOpUiReceiver, ChannelUiState.noOpHintReceiver, EmptyItemsState
            )
        )
    val cards = _cards.asStateFlow()
    val _detailState: MutableStateFlow<SearchParams> = MutableStateFlow(SearchParams())
    val _selectedState: MutableStateFlow<SearchParams> = MutableStateFlow(SearchParams())
    val _loadCount = MutableStateFlow(0)
    val loadCountFlow = _loadCount.asStateFlow()

    val _loadingState = MutableStateFlow(false)
    val loadingFlow = _loadingState.asStateFlow()

    init {
        // Loading runs on the IO dispatcher for the life of viewModelScope. collectLatest cancels
        // a running load when a new selection arrives, so only the latest SearchParams is loaded.
        viewModelScope.launch(Dispatchers.IO) {
            _selectedState.collectLatest(ProviderRecommendationsLoader(this@SmartCardViewModel))
        }
    }
}
