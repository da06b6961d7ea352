/*
 * View model that keeps smart card state as flows: a paged card list, the selected provider state,
 * a load count and a loading flag. Each private mutable flow has a read-only view, and some are
 * also exposed through mutable getters. On creation it starts an IO coroutine that loads provider
 * recommendations for each new selected state.
 */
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
import androidx.paging.PagingData
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

class SmartCardViewModel @Inject constructor(
    val user: User,
    val repository: IProviderRepository,
    val networkUtil: NetworkUtilWrapper,
    val networkConnectivityLiveData: NetworkConnectivityLiveData
) : ViewModel() {
    /**
     * Captured once, when the view model is built.
     */
    val galaxyConfiguration: GalaxyConfiguration? = GalaxyConfigHelper.config
    /**
     * Starts as an empty page list, so collectors of cards get a valid, empty state before any load
     * has run.
     */
    val _cards: MutableStateFlow<PagingData<SmartCardModel>> = MutableStateFlow(PagingData.empty())
    val cards = _cards.asStateFlow()
    val _selectedState: MutableStateFlow<ProviderState> = MutableStateFlow(ProviderState())
    val selectedState: MutableStateFlow<ProviderState> get() = _selectedState
    val _loadCount = MutableStateFlow(0)
    val loadCountFlow = _loadCount.asStateFlow()
    val loadCount: MutableStateFlow<Int> get() = _loadCount

    val _loadingState = MutableStateFlow(false)
    val loadingFlow = _loadingState.asStateFlow()
    /** Set when a load or a tap finds the device offline. */
    val loadingState: MutableStateFlow<Boolean> get() = _loadingState
    /**
     * Returns the same flow as loadingState, so a write through either is seen by both.
     */
    val hideLoading: MutableStateFlow<Boolean> get() = _loadingState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the block for an older state once a newer one arrives, so only
            // the latest selection's load is left to finish.
            _selectedState.collectLatest { ProviderRecommendationsLoader(this@SmartCardViewModel).load(it) }
        }
    }
}
