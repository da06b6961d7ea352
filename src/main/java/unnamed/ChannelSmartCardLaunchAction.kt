package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelSmartCardLaunchAction(
    private val shouldSync: Boolean,
    private val viewModel: ChannelViewModel,
    private val smartCard: SmartCardModel,
    private val fragment: ChannelDetailFragment,
): () -> Unit {
    override fun invoke() {
        if(shouldSync){
            // Both ids are captured now, so the coroutine records the card the user tapped.
            val channelId = viewModel.selectedCarouselId
            val smartCardId = smartCard.smartCardId

            // The visit call runs on IO and is not awaited. Navigation below starts immediately,
            // whether or not the call has finished.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.channelCardVisit(channelId, smartCardId)
            }
        }


        SmartCardNavigation.navigateToSmartCard(
            NavigationUtils.findNavController(fragment),
            smartCard,
            fragment.channel,
            AmplitudeEventTracker.ScreenName.CHANNEL.value
        )
    }
}
