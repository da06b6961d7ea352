package unnamed

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shared by the screens of one graph: a card or channel changed on a detail screen, handed back
 * to the list that shows it. Each list clears the selection once it has taken it.
 */
class SharedViewModel @Inject constructor() : ViewModel() {

    private val _selectedSmartCard = MutableStateFlow<SmartCardModel?>(null)
    val selectedSmartCard: StateFlow<SmartCardModel?> = _selectedSmartCard.asStateFlow()

    private val _selectedChannel = MutableStateFlow<ChannelItemUiModel?>(null)
    val selectedChannel: StateFlow<ChannelItemUiModel?> = _selectedChannel.asStateFlow()

    fun setSelectedSmartCard(smartCard: SmartCardModel?) {
        _selectedSmartCard.value = smartCard
    }

    /** A list took the card handed to it (SmartCardSaveAction): null clears the selection. */
    fun onSmartCardSaved(smartCard: SmartCardModel?) {
        _selectedSmartCard.value = smartCard
    }

    fun setSelectedChannel(channel: ChannelItemUiModel?) {
        _selectedChannel.value = channel
    }
}
